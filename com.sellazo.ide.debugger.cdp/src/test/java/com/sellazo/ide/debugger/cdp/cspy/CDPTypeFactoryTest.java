/*
 * Registers CDP.Type messages, built by small helpers, with one CDPTypeFactory, and reads back the
 * DkType the factory stores under each description. A type that names another type (pointer
 * target, array element, struct field, function parameter or return) must resolve to the instance
 * registered earlier under that name, which assertSame checks. The tests cover each kind of type,
 * a pointer registered before its target and later patched, and the IllegalStateException raised
 * for a part that is not registered or for any lookup after flush.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.dktypes.DkArrayType;
import com.sellazo.ide.debugger.kernel.dktypes.DkEnumType;
import com.sellazo.ide.debugger.kernel.dktypes.DkFloatType;
import com.sellazo.ide.debugger.kernel.dktypes.DkFunctionType;
import com.sellazo.ide.debugger.kernel.dktypes.DkIntegerType;
import com.sellazo.ide.debugger.kernel.dktypes.DkPointerType;
import com.sellazo.ide.debugger.kernel.dktypes.DkStructType;
import com.sellazo.ide.debugger.kernel.dktypes.DkType;
import com.sellazo.ide.debugger.kernel.dktypes.DkUnionType;
import com.sellazo.ide.debugger.kernel.dktypes.DkVoidType;

/** Types that the server registers, built into the C type model of the kernel. */
public class CDPTypeFactoryTest {

	/**
	 * JUnit 4 creates a new instance of the test class for each test method, so each test starts
	 * with an empty factory.
	 */
	private final CDPTypeFactory factory = new CDPTypeFactory();

	/**
	 * The description is the key the factory stores the type under; the caller adds the kind flag
	 * or the nested kind message.
	 */
	private static CDP.Type.Builder type(String description) {
		return CDP.Type.newBuilder().setDescription(description).setValid(true);
	}

	/**
	 * namesAndTypes alternates a field name and its type name, so its length must be even; an odd
	 * count throws ArrayIndexOutOfBoundsException at namesAndTypes[i + 1].
	 */
	private static CDP.StructureType.Builder fields(String tag, String... namesAndTypes) {
		CDP.StructureType.Builder structure = CDP.StructureType.newBuilder().setTagName(tag);
		for (int i = 0; i < namesAndTypes.length; i += 2) {
			// i steps by 2, so the offsets come out as 0, 4, 8 and so on: "a", "int", "b",
			// "double" gives offsets 0 and 4, which the struct test expects.
			structure.addFieldNames(namesAndTypes[i]).addFieldOffsets(2 * i).addFieldTypeNames(namesAndTypes[i + 1]);
		}
		return structure;
	}

	/**
	 * Returns what the factory holds under the same description rather than anything built here,
	 * so a test sees the stored instance, including one patched in place.
	 */
	private DkType register(CDP.Type.Builder type) {
		factory.registerType(type.build());
		return factory.getRegisteredType(type.getDescription());
	}

	@Test
	public void everyKindBecomesItsType() {
		DkIntegerType integer = (DkIntegerType) register(type("int").setIntegerType(true));
		DkFloatType real = (DkFloatType) register(type("double").setFloatType(true));
		// The enum is checked by its class only; no enum details are set on the message.
		assertEquals(DkEnumType.class, register(type("enum color").setEnumType(true)).getClass());
		DkVoidType nothing = (DkVoidType) register(type("void").setVoidType(true));

		DkPointerType pointer = (DkPointerType) register(type("int *")
				.setPointerType(CDP.PointerType.newBuilder().setRefTypeName("int").setIndexTypeName("int")));
		assertSame(integer, pointer.getRefType());
		assertSame(integer, pointer.getIndexType());

		DkArrayType array = (DkArrayType) register(
				type("int[4]").setArrayType(CDP.ArrayType.newBuilder().setElementTypeName("int").setNumElements(4)));
		assertSame(integer, array.getElementType());
		assertEquals(4, array.getNumberOfElements());

		DkStructType struct = (DkStructType) register(
				type("struct pair").setStructType(true).setStructureType(fields("pair", "a", "int", "b", "double")));
		assertEquals("pair", struct.getTagName());
		assertArrayEquals(new String[] { "a", "b" }, struct.getFieldNames());
		assertArrayEquals(new int[] { 0, 4 }, struct.getFieldOffsets());
		assertEquals(Arrays.asList(integer, real), Arrays.asList(struct.getFieldTypes()));
		// A structureType message without setStructType(true) comes back as a DkUnionType.
		assertEquals(DkUnionType.class,
				register(type("union u").setStructureType(fields("u", "i", "int", "d", "double"))).getClass());

		DkFunctionType function = (DkFunctionType) register(type("void (int *)").setFunctionType(
				CDP.FunctionType.newBuilder().setNumParams(1).addParameterTypes("int *").setReturnType("void")));
		assertSame(pointer, function.getParameters()[0]);
		assertSame(nothing, function.getReturnType());
	}

	/** A pointer may come first without its target (a pre-pointer), so that a struct can point to itself. */
	@Test
	public void prePointerIsPatchedInPlaceForTheStructBuiltOnIt() {
		register(type("int").setIntegerType(true));
		// A default PointerType names no ref type, so this registers a pointer whose target is not
		// yet known.
		DkPointerType next = (DkPointerType) register(
				type("struct node *").setPointerType(CDP.PointerType.getDefaultInstance()));
		DkStructType node = (DkStructType) register(type("struct node").setStructType(true)
				.setStructureType(fields("node", "value", "int", "next", "struct node *")));
		// The same description is registered again, now with its target; the asserts below require
		// the first instance to be kept and filled in, not replaced.
		register(type("struct node *").setPointerType(CDP.PointerType.newBuilder().setRefTypeName("struct node")));

		assertSame(next, factory.getRegisteredType("struct node *"));
		// Field 1 of the struct is the earlier pointer, so patching it in place lets the struct
		// reach itself.
		assertSame(node, ((DkPointerType) node.getFieldTypes()[1]).getRefType());
	}

	@Test
	public void partsMustBeRegisteredFirstAndFlushForgetsAll() {
		// The element type "long" is not registered yet, so building the array fails.
		assertThrows(IllegalStateException.class, () -> register(
				type("long[2]").setArrayType(CDP.ArrayType.newBuilder().setElementTypeName("long").setNumElements(2))));
		register(type("long").setIntegerType(true));
		factory.flush();
		// After flush, a lookup of a type registered before it throws rather than returning null.
		assertThrows(IllegalStateException.class, () -> factory.getRegisteredType("long"));
	}
}
