/*
 * Defines the fixed set of driver service method identifiers as an EMF Enumerator, where each
 * constant carries an integer code, a name and a literal string. Three static lookups turn outside
 * data back into constants: get(String) matches the literal, getByName matches the name, and
 * get(int) matches the code. The string lookups scan a private array kept in declaration order,
 * while the integer lookup switches over the parallel _VALUE constants, so the constructor
 * arguments, those constants and the array must all agree. Declaration order does not follow the
 * codes, so ordinal() and getValue() differ for every constant.
 */
package com.sellazo.ide.debugger.driver.arm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Implements EMF's Enumerator so code that expects getValue, getName and getLiteral can use these
 * constants. The code is set explicitly and never derived from position. For example, the first
 * constant has ordinal 0 but value 8, and KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0 has ordinal 6
 * but value 1, so code that persists ordinals would not round-trip through get(int).
 */
public enum ArmDriverServiceMethod implements Enumerator {
    /**
     * Codes 8 through 13 form the first group. Name and literal are identical strings throughout
     * the enum, so get(String) and getByName resolve the same input to the same constant.
     */
    KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0(
            8,
            "kTdUserCmdSwoConfig_GetSwoConfigDialogDataBeforeInvocation_0",
            "kTdUserCmdSwoConfig_GetSwoConfigDialogDataBeforeInvocation_0"),
    KTD_USER_CMD_SWO_CONFIG_EXECUTE_1(9, "kTdUserCmdSwoConfig_Execute_1",
            "kTdUserCmdSwoConfig_Execute_1"),
    KTD_USER_CMD_SWO_CONFIG_IS_ENABLED_2(10,
            "kTdUserCmdSwoConfig_IsEnabled_2",
            "kTdUserCmdSwoConfig_IsEnabled_2"),
    KTD_USER_CMD_SWO_CONFIG_WRITE_SWO_CONFIG_DIALOG_DATA_TO_DRIVER_3(
            11,
            "kTdUserCmdSwoConfig_WriteSwoConfigDialogDataToDriver_3",
            "kTdUserCmdSwoConfig_WriteSwoConfigDialogDataToDriver_3"),
    KTD_USER_CMD_SWO_CONFIG_DELETE_0(12, "kTdUserCmdSwoConfig_delete_0",
            "kTdUserCmdSwoConfig_delete_0"),
    KTD_USER_CMD_SWO_CONFIG_NEW_0(13, "kTdUserCmdSwoConfig_new_0",
            "kTdUserCmdSwoConfig_new_0"),
    /**
     * Codes 1 through 7 are declared after 8 through 13. Reordering constants changes ordinals and
     * the order of VALUES, but not the codes that get(int) resolves.
     */
    KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0(
            1,
            "kTdUserCommand_AddCommandToSession_0",
            "kTdUserCommand_AddCommandToSession_0"),
    KTD_USER_COMMAND_EXECUTE_1(2, "kTdUserCommand_Execute_1",
            "kTdUserCommand_Execute_1"),
    KTD_USER_COMMAND_LOOKUP_COMMAND_2(3, "kTdUserCommand_LookupCommand_2",
            "kTdUserCommand_LookupCommand_2"),
    KTD_USER_COMMAND_GET_CONTEXT_HELP_TAG_3(4,
            "kTdUserCommand_GetContextHelpTag_3",
            "kTdUserCommand_GetContextHelpTag_3"),
    /**
     * The trailing digit in a constant's name is not its code. This one ends in 5 and has value 5,
     * but KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1 ends in 1 and has value 15, so always read the
     * first constructor argument.
     */
    KTD_USER_COMMAND_IS_ENABLED_5(5, "kTdUserCommand_IsEnabled_5",
            "kTdUserCommand_IsEnabled_5"),
    KTD_USER_COMMAND_CLEAN_UP_6(6, "kTdUserCommand_CleanUp_6",
            "kTdUserCommand_CleanUp_6"),
    KTD_USER_COMMAND_DELETE_0(7, "kTdUserCommand_delete_0",
            "kTdUserCommand_delete_0"),
    /**
     * Codes 14 through 21 continue without gaps after the previous group.
     */
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_HAS_TOOL_TIP_0(
            14,
            "kJLinkGenericTraceToolBar_HasToolTip_0",
            "kJLinkGenericTraceToolBar_HasToolTip_0"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1(
            15,
            "kJLinkGenericTraceToolBar_Execute_1",
            "kJLinkGenericTraceToolBar_Execute_1"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_IS_ENABLED_2(
            16,
            "kJLinkGenericTraceToolBar_IsEnabled_2",
            "kJLinkGenericTraceToolBar_IsEnabled_2"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_TOOL_TIP_3(
            17,
            "kJLinkGenericTraceToolBar_GetToolTip_3",
            "kJLinkGenericTraceToolBar_GetToolTip_3"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_LABEL_4(
            18,
            "kJLinkGenericTraceToolBar_GetLabel_4",
            "kJLinkGenericTraceToolBar_GetLabel_4"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_NUMBER_OF_ITEMS_5(
            19,
            "kJLinkGenericTraceToolBar_GetNumberOfItems_5",
            "kJLinkGenericTraceToolBar_GetNumberOfItems_5"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_DELETE_0(20,
            "kJLinkGenericTraceToolBar_delete_0",
            "kJLinkGenericTraceToolBar_delete_0"),
    KJ_LINK_GENERIC_TRACE_TOOL_BAR_NEW_0(21,
            "kJLinkGenericTraceToolBar_new_0", "kJLinkGenericTraceToolBar_new_0"),
    /**
     * Codes 22 through 25; the groups from here on each end with a delete_0 and a new_0 entry.
     */
    KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_EXECUTE_0(22,
            "kTdUserCmdSwoTraceWinSettings_Execute_0",
            "kTdUserCmdSwoTraceWinSettings_Execute_0"),
    KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_IS_ENABLED_1(23,
            "kTdUserCmdSwoTraceWinSettings_IsEnabled_1",
            "kTdUserCmdSwoTraceWinSettings_IsEnabled_1"),
    KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_DELETE_0(24,
            "kTdUserCmdSwoTraceWinSettings_delete_0",
            "kTdUserCmdSwoTraceWinSettings_delete_0"),
    KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_NEW_0(25,
            "kTdUserCmdSwoTraceWinSettings_new_0",
            "kTdUserCmdSwoTraceWinSettings_new_0"),
    /**
     * Codes 26 through 29.
     */
    KTD_USER_CMD_ETM_TRACE_SAVE_EXECUTE_0(26,
            "kTdUserCmdEtmTraceSave_Execute_0",
            "kTdUserCmdEtmTraceSave_Execute_0"),
    KTD_USER_CMD_ETM_TRACE_SAVE_IS_ENABLED_1(27,
            "kTdUserCmdEtmTraceSave_IsEnabled_1",
            "kTdUserCmdEtmTraceSave_IsEnabled_1"),
    KTD_USER_CMD_ETM_TRACE_SAVE_DELETE_0(28,
            "kTdUserCmdEtmTraceSave_delete_0",
            "kTdUserCmdEtmTraceSave_delete_0"),
    KTD_USER_CMD_ETM_TRACE_SAVE_NEW_0(29, "kTdUserCmdEtmTraceSave_new_0",
            "kTdUserCmdEtmTraceSave_new_0"),
    /**
     * Codes 30 through 33.
     */
    KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_EXECUTE_0(
            30,
            "kTdUserCmdOpenDlgEtmTraceSettings_Execute_0",
            "kTdUserCmdOpenDlgEtmTraceSettings_Execute_0"),
    KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_IS_ENABLED_1(
            31,
            "kTdUserCmdOpenDlgEtmTraceSettings_IsEnabled_1",
            "kTdUserCmdOpenDlgEtmTraceSettings_IsEnabled_1"),
    KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_DELETE_0(
            32,
            "kTdUserCmdOpenDlgEtmTraceSettings_delete_0",
            "kTdUserCmdOpenDlgEtmTraceSettings_delete_0"),
    KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_NEW_0(33,
            "kTdUserCmdOpenDlgEtmTraceSettings_new_0",
            "kTdUserCmdOpenDlgEtmTraceSettings_new_0"),
    /**
     * Codes 34 through 37.
     */
    KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_EXECUTE_0(
            34,
            "kTdUserCmdOpenDlgVectorCatch_Execute_0",
            "kTdUserCmdOpenDlgVectorCatch_Execute_0"),
    KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_IS_ENABLED_1(
            35,
            "kTdUserCmdOpenDlgVectorCatch_IsEnabled_1",
            "kTdUserCmdOpenDlgVectorCatch_IsEnabled_1"),
    KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_DELETE_0(
            36,
            "kTdUserCmdOpenDlgVectorCatch_delete_0",
            "kTdUserCmdOpenDlgVectorCatch_delete_0"),
    KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_NEW_0(37,
            "kTdUserCmdOpenDlgVectorCatch_new_0",
            "kTdUserCmdOpenDlgVectorCatch_new_0"),
    /**
     * Codes 38 through 41. The last constant ends the list with a semicolon, so the 41 codes from
     * 1 to 41 are each used once.
     */
    KTD_USER_CMD_SWO_TRACE_SAVE_EXECUTE_0(38,
            "kTdUserCmdSwoTraceSave_Execute_0",
            "kTdUserCmdSwoTraceSave_Execute_0"),
    KTD_USER_CMD_SWO_TRACE_SAVE_IS_ENABLED_1(39,
            "kTdUserCmdSwoTraceSave_IsEnabled_1",
            "kTdUserCmdSwoTraceSave_IsEnabled_1"),
    KTD_USER_CMD_SWO_TRACE_SAVE_DELETE_0(40,
            "kTdUserCmdSwoTraceSave_delete_0",
            "kTdUserCmdSwoTraceSave_delete_0"),
    KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0(41,
            "kTdUserCmdSwoTraceSave_new_0", "kTdUserCmdSwoTraceSave_new_0");

    /**
     * These int constants repeat each constructor's first argument. They exist because switch case
     * labels in get(int) need compile-time constants, and an enum field cannot be one. Changing a
     * code means editing both the constant's constructor call and its _VALUE field, or get(int)
     * and getValue() will disagree.
     */
    public static final int KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0_VALUE = 8;
    public static final int KTD_USER_CMD_SWO_CONFIG_EXECUTE_1_VALUE = 9;
    public static final int KTD_USER_CMD_SWO_CONFIG_IS_ENABLED_2_VALUE = 10;
    public static final int KTD_USER_CMD_SWO_CONFIG_WRITE_SWO_CONFIG_DIALOG_DATA_TO_DRIVER_3_VALUE = 11;
    public static final int KTD_USER_CMD_SWO_CONFIG_DELETE_0_VALUE = 12;
    public static final int KTD_USER_CMD_SWO_CONFIG_NEW_0_VALUE = 13;
    /**
     * Codes 1 through 7, listed here in the same out-of-numeric order as the declarations.
     */
    public static final int KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0_VALUE = 1;
    public static final int KTD_USER_COMMAND_EXECUTE_1_VALUE = 2;
    public static final int KTD_USER_COMMAND_LOOKUP_COMMAND_2_VALUE = 3;
    public static final int KTD_USER_COMMAND_GET_CONTEXT_HELP_TAG_3_VALUE = 4;
    public static final int KTD_USER_COMMAND_IS_ENABLED_5_VALUE = 5;
    public static final int KTD_USER_COMMAND_CLEAN_UP_6_VALUE = 6;
    public static final int KTD_USER_COMMAND_DELETE_0_VALUE = 7;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_HAS_TOOL_TIP_0_VALUE = 14;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1_VALUE = 15;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_IS_ENABLED_2_VALUE = 16;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_TOOL_TIP_3_VALUE = 17;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_LABEL_4_VALUE = 18;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_NUMBER_OF_ITEMS_5_VALUE = 19;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_DELETE_0_VALUE = 20;
    public static final int KJ_LINK_GENERIC_TRACE_TOOL_BAR_NEW_0_VALUE = 21;
    public static final int KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_EXECUTE_0_VALUE = 22;
    public static final int KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_IS_ENABLED_1_VALUE = 23;
    public static final int KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_DELETE_0_VALUE = 24;
    public static final int KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_NEW_0_VALUE = 25;
    public static final int KTD_USER_CMD_ETM_TRACE_SAVE_EXECUTE_0_VALUE = 26;
    public static final int KTD_USER_CMD_ETM_TRACE_SAVE_IS_ENABLED_1_VALUE = 27;
    public static final int KTD_USER_CMD_ETM_TRACE_SAVE_DELETE_0_VALUE = 28;
    public static final int KTD_USER_CMD_ETM_TRACE_SAVE_NEW_0_VALUE = 29;
    public static final int KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_EXECUTE_0_VALUE = 30;
    public static final int KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_IS_ENABLED_1_VALUE = 31;
    public static final int KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_DELETE_0_VALUE = 32;
    public static final int KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_NEW_0_VALUE = 33;
    public static final int KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_EXECUTE_0_VALUE = 34;
    public static final int KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_IS_ENABLED_1_VALUE = 35;
    public static final int KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_DELETE_0_VALUE = 36;
    public static final int KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_NEW_0_VALUE = 37;
    public static final int KTD_USER_CMD_SWO_TRACE_SAVE_EXECUTE_0_VALUE = 38;
    public static final int KTD_USER_CMD_SWO_TRACE_SAVE_IS_ENABLED_1_VALUE = 39;
    public static final int KTD_USER_CMD_SWO_TRACE_SAVE_DELETE_0_VALUE = 40;
    public static final int KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0_VALUE = 41;

    /**
     * Both string lookups scan this array, so a constant left out of it could not be found by
     * literal or name, though get(int) would still return it. It holds declaration order, the same
     * order values() would give, without the copy values() makes on each call.
     */
    private static final ArmDriverServiceMethod[] VALUES_ARRAY = new ArmDriverServiceMethod[] {
            KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0,
            KTD_USER_CMD_SWO_CONFIG_EXECUTE_1,
            KTD_USER_CMD_SWO_CONFIG_IS_ENABLED_2,
            KTD_USER_CMD_SWO_CONFIG_WRITE_SWO_CONFIG_DIALOG_DATA_TO_DRIVER_3,
            KTD_USER_CMD_SWO_CONFIG_DELETE_0,
            KTD_USER_CMD_SWO_CONFIG_NEW_0,
            KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0,
            KTD_USER_COMMAND_EXECUTE_1,
            KTD_USER_COMMAND_LOOKUP_COMMAND_2,
            KTD_USER_COMMAND_GET_CONTEXT_HELP_TAG_3,
            KTD_USER_COMMAND_IS_ENABLED_5,
            KTD_USER_COMMAND_CLEAN_UP_6,
            KTD_USER_COMMAND_DELETE_0,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_HAS_TOOL_TIP_0,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_IS_ENABLED_2,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_TOOL_TIP_3,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_LABEL_4,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_NUMBER_OF_ITEMS_5,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_DELETE_0,
            KJ_LINK_GENERIC_TRACE_TOOL_BAR_NEW_0,
            KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_EXECUTE_0,
            KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_IS_ENABLED_1,
            KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_DELETE_0,
            KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_NEW_0,
            KTD_USER_CMD_ETM_TRACE_SAVE_EXECUTE_0,
            KTD_USER_CMD_ETM_TRACE_SAVE_IS_ENABLED_1,
            KTD_USER_CMD_ETM_TRACE_SAVE_DELETE_0,
            KTD_USER_CMD_ETM_TRACE_SAVE_NEW_0,
            KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_EXECUTE_0,
            KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_IS_ENABLED_1,
            KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_DELETE_0,
            KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_NEW_0,
            KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_EXECUTE_0,
            KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_IS_ENABLED_1,
            KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_DELETE_0,
            KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_NEW_0,
            KTD_USER_CMD_SWO_TRACE_SAVE_EXECUTE_0,
            KTD_USER_CMD_SWO_TRACE_SAVE_IS_ENABLED_1,
            KTD_USER_CMD_SWO_TRACE_SAVE_DELETE_0, KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0, };

    /**
     * Arrays.asList gives a fixed-size view backed by the array, and the unmodifiable wrapper
     * blocks set(), so callers cannot change the shared array through this list. Iteration follows
     * declaration order, not code order.
     */
    public static final List<ArmDriverServiceMethod> VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear scan comparing each constant's literal with the argument using case-sensitive equals.
     * For example, "kTdUserCommand_Execute_1" returns KTD_USER_COMMAND_EXECUTE_1. Because equals
     * is called on the constant's string, a null argument never matches and simply yields null.
     */
    public static ArmDriverServiceMethod get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ArmDriverServiceMethod result = VALUES_ARRAY[i];
            // toString() returns the literal field, so this compares literals. Overriding toString
            // differently would silently change what this lookup accepts.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // An unknown or differently cased string returns null instead of throwing, so callers must
        // check the result. This differs from valueOf, which takes the Java constant name and
        // throws on a miss.
        return null;
    }

    /**
     * Same scan as get(String) but against the name field. With names equal to literals here, it
     * gives identical results. For example, "kTdUserCmdSwoTraceSave_new_0" returns
     * KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0.
     */
    public static ArmDriverServiceMethod getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ArmDriverServiceMethod result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Maps an integer code to its constant through the _VALUE constants. For example, get(8)
     * returns KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0 and get(41)
     * returns KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0. The order of the cases does not matter because
     * every label is distinct.
     */
    public static ArmDriverServiceMethod get(int value) {
        switch (value) {
        case KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0_VALUE:
            return KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0;
        case KTD_USER_CMD_SWO_CONFIG_EXECUTE_1_VALUE:
            return KTD_USER_CMD_SWO_CONFIG_EXECUTE_1;
        case KTD_USER_CMD_SWO_CONFIG_IS_ENABLED_2_VALUE:
            return KTD_USER_CMD_SWO_CONFIG_IS_ENABLED_2;
        case KTD_USER_CMD_SWO_CONFIG_WRITE_SWO_CONFIG_DIALOG_DATA_TO_DRIVER_3_VALUE:
            return KTD_USER_CMD_SWO_CONFIG_WRITE_SWO_CONFIG_DIALOG_DATA_TO_DRIVER_3;
        case KTD_USER_CMD_SWO_CONFIG_DELETE_0_VALUE:
            return KTD_USER_CMD_SWO_CONFIG_DELETE_0;
        case KTD_USER_CMD_SWO_CONFIG_NEW_0_VALUE:
            return KTD_USER_CMD_SWO_CONFIG_NEW_0;
        case KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0_VALUE:
            return KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0;
        case KTD_USER_COMMAND_EXECUTE_1_VALUE:
            return KTD_USER_COMMAND_EXECUTE_1;
        case KTD_USER_COMMAND_LOOKUP_COMMAND_2_VALUE:
            return KTD_USER_COMMAND_LOOKUP_COMMAND_2;
        case KTD_USER_COMMAND_GET_CONTEXT_HELP_TAG_3_VALUE:
            return KTD_USER_COMMAND_GET_CONTEXT_HELP_TAG_3;
        case KTD_USER_COMMAND_IS_ENABLED_5_VALUE:
            return KTD_USER_COMMAND_IS_ENABLED_5;
        case KTD_USER_COMMAND_CLEAN_UP_6_VALUE:
            return KTD_USER_COMMAND_CLEAN_UP_6;
        case KTD_USER_COMMAND_DELETE_0_VALUE:
            return KTD_USER_COMMAND_DELETE_0;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_HAS_TOOL_TIP_0_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_HAS_TOOL_TIP_0;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_IS_ENABLED_2_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_IS_ENABLED_2;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_TOOL_TIP_3_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_TOOL_TIP_3;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_LABEL_4_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_LABEL_4;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_NUMBER_OF_ITEMS_5_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_NUMBER_OF_ITEMS_5;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_DELETE_0_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_DELETE_0;
        case KJ_LINK_GENERIC_TRACE_TOOL_BAR_NEW_0_VALUE:
            return KJ_LINK_GENERIC_TRACE_TOOL_BAR_NEW_0;
        case KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_EXECUTE_0_VALUE:
            return KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_EXECUTE_0;
        case KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_IS_ENABLED_1_VALUE:
            return KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_IS_ENABLED_1;
        case KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_DELETE_0_VALUE:
            return KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_DELETE_0;
        case KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_NEW_0_VALUE:
            return KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_NEW_0;
        case KTD_USER_CMD_ETM_TRACE_SAVE_EXECUTE_0_VALUE:
            return KTD_USER_CMD_ETM_TRACE_SAVE_EXECUTE_0;
        case KTD_USER_CMD_ETM_TRACE_SAVE_IS_ENABLED_1_VALUE:
            return KTD_USER_CMD_ETM_TRACE_SAVE_IS_ENABLED_1;
        case KTD_USER_CMD_ETM_TRACE_SAVE_DELETE_0_VALUE:
            return KTD_USER_CMD_ETM_TRACE_SAVE_DELETE_0;
        case KTD_USER_CMD_ETM_TRACE_SAVE_NEW_0_VALUE:
            return KTD_USER_CMD_ETM_TRACE_SAVE_NEW_0;
        case KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_EXECUTE_0_VALUE:
            return KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_EXECUTE_0;
        case KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_IS_ENABLED_1_VALUE:
            return KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_IS_ENABLED_1;
        case KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_DELETE_0_VALUE:
            return KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_DELETE_0;
        case KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_NEW_0_VALUE:
            return KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_NEW_0;
        case KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_EXECUTE_0_VALUE:
            return KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_EXECUTE_0;
        case KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_IS_ENABLED_1_VALUE:
            return KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_IS_ENABLED_1;
        case KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_DELETE_0_VALUE:
            return KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_DELETE_0;
        case KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_NEW_0_VALUE:
            return KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_NEW_0;
        case KTD_USER_CMD_SWO_TRACE_SAVE_EXECUTE_0_VALUE:
            return KTD_USER_CMD_SWO_TRACE_SAVE_EXECUTE_0;
        case KTD_USER_CMD_SWO_TRACE_SAVE_IS_ENABLED_1_VALUE:
            return KTD_USER_CMD_SWO_TRACE_SAVE_IS_ENABLED_1;
        case KTD_USER_CMD_SWO_TRACE_SAVE_DELETE_0_VALUE:
            return KTD_USER_CMD_SWO_TRACE_SAVE_DELETE_0;
        case KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0_VALUE:
            return KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0;
        }
        // Reached for any code outside 1 to 41, such as 0, 42 or a negative number, so the caller
        // gets null rather than an exception.
        return null;
    }

    /**
     * Integer code reported by getValue and matched by get(int); it is independent of the ordinal.
     */
    private final int value;

    /**
     * Matched by getByName and returned by getName.
     */
    private final String name;

    /**
     * Returned by both getLiteral and toString, and matched by get(String).
     */
    private final String literal;

    /**
     * Enum constructors can only run for the declared constants, so the set of codes is fixed at
     * class load.
     */
    private ArmDriverServiceMethod(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the code passed to the constructor, which should equal the matching _VALUE constant
     * used by get(int).
     */
    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Same string as toString(). Of the accessors, only this one is declared by Enumerator for the
     * literal.
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal instead of the Java constant name. Logging or string concatenation
     * therefore shows the literal form, and that form is what get(String) expects back, while
     * valueOf expects the upper-case identifier.
     */
    @Override
    public String toString() {
        return literal;
    }
}
