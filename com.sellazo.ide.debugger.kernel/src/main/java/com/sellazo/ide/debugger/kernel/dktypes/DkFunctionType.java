/*
 * Describes a function type by parameter count, parameter types and return type. The parameter
 * types and the return type may start null and be set together once through
 * setParameterAndReturnTypes. Getters throw until the matching value is present, and the parameter
 * array is copied both on the way in and on the way out.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkFunctionType extends DkCType
{
	public DkFunctionType(String description, int numberOfParameters, DkCType[] parameters, DkCType returnType) 
	{
		super(description);
		this.numberOfParameters = numberOfParameters;
		// A null array stays null to mark the parameter types as not yet known; otherwise a copy
		// is kept, so later changes to the caller's array do not reach this type.
		if (parameters == null) 
		{
            this.parameters = null; 
		} else {
            this.parameters = java.util.Arrays.copyOf(parameters, parameters.length);
        }
        this.returnType = returnType;
		
		
	}
	

    public void setParameterAndReturnTypes(DkCType[] parameterTypes, DkCType returnType) 
    {
    	// All four conditions must hold, so a function built with a return type but no parameter
    	// types cannot be completed here.
    	if ((parameterTypes != null) && (parameters == null) && (returnType != null) && (this.returnType == null))
    	{
            this.parameters = java.util.Arrays.copyOf(parameterTypes, parameterTypes.length);
            this.returnType = returnType;
    	} 
    	else 
    	{
            throw new AssertionError("Function type information can be updated only once and to non-null values");
        }
    }
    
    public DkCType getReturnType() 
    {
        // Throws for a function built with a null return type until setParameterAndReturnTypes has
        // run.
        if (this.returnType == null) {
            throw new AssertionError("getReturnType() called on a partially specified type");
        }
        return returnType;
    }
    
    public int getNumberOfParameters() 
    {
        return numberOfParameters;
    }
    
    
    public DkCType[] getParameters() 
    {
    	if (this.parameters == null) 
    	{
            throw new AssertionError("getReturnType() called on a partially specified type");
        }
    	// Returns a copy, so callers cannot alter the stored parameter types.
    	return java.util.Arrays.copyOf(parameters, parameters.length);
    }
   
    private DkCType returnType;
	private final int numberOfParameters;
	private DkCType[] parameters;

}
