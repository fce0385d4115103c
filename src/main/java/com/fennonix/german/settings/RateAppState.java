package com.fennonix.german.settings;

/** Set the current state for rating the application. */
public enum RateAppState {
  NO_RATE_APP,

  RATE_APP,

  NEVER_RATE_APP,

  SHOW_WINDOW_APP;


  /** Define the RateAppState by its Integer code.
   * @return Enumeration by the code
   */
  public static RateAppState fromCode(int stateCode) {
    RateAppState rateAppState;
    switch (stateCode) {
      case 0:
        rateAppState = NO_RATE_APP;
        break;
      case 2:
        rateAppState = NEVER_RATE_APP;
        break;
      case 3:
        rateAppState = SHOW_WINDOW_APP;
        break;
      default:
        rateAppState = RATE_APP;
    }
    return rateAppState;
  }

  /** Define the Integer code of this RateAppState.
   * @return code of the state
   */
  public int getCode() {
    int stateCode;
    switch (this) {
      case NO_RATE_APP:
        stateCode = 0;
        break;
      case NEVER_RATE_APP:
        stateCode = 2;
        break;
      case SHOW_WINDOW_APP:
        stateCode = 3;
        break;
      default:
        stateCode = 1;
    }
    return stateCode;
  }
}
