package com.fennonix.german.settings;

/** Define the currently presented set of verbs in a list. */
public enum VerbSelection {
  /** Selected verbs being shown. */
  SELECTED_VERBS,

  /** All verbs being shown. */
  ALL_VERBS,

  /** Non-selected verbs being shown. */
  UNSELECTED_VERBS;


  /** Define the VerbSelection by its Integer code.
   * @return Enumeration by the code
   */
  public static VerbSelection fromCode(int selectionCode) {
    // Codes run 0 to 2. Code 1 and any unknown code give ALL_VERBS, so a missing or bad stored
    // code shows every verb.
    VerbSelection code;
    switch (selectionCode) {
      case 0:
        code = VerbSelection.SELECTED_VERBS;
        break;
      case 2:
        code = VerbSelection.UNSELECTED_VERBS;
        break;
      default:
        code = VerbSelection.ALL_VERBS;
    }
    return code;
  }

  /** Define the Integer code of this VerbSelection.
   * @return code of the selection
   */
  public int getCode() {
    // Inverse of fromCode. ALL_VERBS takes the default branch and yields 1.
    int selectionCode;
    switch (this) {
      case SELECTED_VERBS:
        selectionCode = 0;
        break;
      case UNSELECTED_VERBS:
        selectionCode = 2;
        break;
      default:
        selectionCode = 1;
    }
    return selectionCode;
  }

}
