/*
 * Display formats for expression values, with two-way conversion between the enum and the integer
 * format codes of ICSpyExpressionEvaluator. convertFormatToDkFormat maps a constant to its code,
 * and convertDkFormatToFormat maps a code back, so HEX goes to 4 and 4 comes back as HEX.
 */
package com.sellazo.ide.debugger.kernel;

public enum ExpressionFormats {
    DEFAULT,
    BINARY,
    OCTAL,
    DECIMAL,
    HEX,
    CHAR,
    STRING;
    
    /**
     * Copies the evaluator's codes as compile-time constants so convertDkFormatToFormat can use
     * them as switch case labels.
     */
    public static final int FORMAT_KDEFAULT = ICSpyExpressionEvaluator.FORMAT_KDEFAULT;
    public static final int FORMAT_KBIN     = ICSpyExpressionEvaluator.FORMAT_KBIN;
    public static final int FORMAT_KOCT     = ICSpyExpressionEvaluator.FORMAT_KOCT;
    public static final int FORMAT_KDEC     = ICSpyExpressionEvaluator.FORMAT_KDEC;
    public static final int FORMAT_KHEX     = ICSpyExpressionEvaluator.FORMAT_KHEX;
    public static final int FORMAT_KCHAR    = ICSpyExpressionEvaluator.FORMAT_KCHAR;
    public static final int FORMAT_KSTR     = ICSpyExpressionEvaluator.FORMAT_KSTR;
    
    /**
     * A null format throws NullPointerException at the switch.
     */
    public static int convertFormatToDkFormat(ExpressionFormats format) {
        int fmt;
        switch (format) {
        case DEFAULT:
            fmt = FORMAT_KDEFAULT;
            break;
        case BINARY:
            fmt = FORMAT_KBIN;
            break;
        case OCTAL:
            fmt = FORMAT_KOCT;
            break;
        case DECIMAL:
            fmt = FORMAT_KDEC;
            break;
        case HEX:
            fmt = FORMAT_KHEX;
            break;
        case CHAR:
            fmt = FORMAT_KCHAR;
            break;
        case STRING:
            fmt = FORMAT_KSTR;
            break;
        // Not reached for the seven listed constants; with assertions disabled it returns -1,
        // which matches no format code.
        default:
            assert (false) : "Unrecognized enum value";
            fmt = -1;
            break;
        }
        
        return fmt;
    }
    
    public static ExpressionFormats convertDkFormatToFormat(int format) {
        ExpressionFormats fmt;
        switch (format) {
        case FORMAT_KDEFAULT:
            fmt = DEFAULT;
            break;
        case FORMAT_KBIN:
            fmt = BINARY;
            break;
        case FORMAT_KOCT:
            fmt = OCTAL;
            break;
        case FORMAT_KDEC:
            fmt = DECIMAL;
            break;
        case FORMAT_KHEX:
            fmt = HEX;
            break;
        case FORMAT_KCHAR:
            fmt = CHAR;
            break;
        case FORMAT_KSTR:
            fmt = STRING;
            break;
        // An unknown code, such as 9, fails the assertion when assertions are enabled; otherwise
        // it falls back to DEFAULT.
        default:
            assert (false) : "Unrecognized enum value";
            fmt = DEFAULT;
            break;
        }
        
        return fmt;
    }
}
