package com.fennonix.german.settings;

/** An identifier of the current language translation. */
public enum Language {
  /** Translation in English. */
  ENGLISH,

  /** Translation in Russian. */
  RUSSIAN,

  /** No translation needed. */
  NON_TRANSLATION;

  /**
   * Define the Language by its string code.
   * @return Enumeration by the code
   */
  public static Language fromCode(String languageCode) {
    // Both "-" and any unrecognised code give NON_TRANSLATION. A null code throws
    // NullPointerException from the string switch.
    Language language;
    switch (languageCode) {
      case "en":
        language = ENGLISH;
        break;
      case "ru":
        language= RUSSIAN;
        break;
      case "-":
        language = NON_TRANSLATION;
        break;
      default:
        language = NON_TRANSLATION;
    }
    return language;
  }

  /** Define the string code of a Language.
   * @return code of the language
   */
  public static String toCode(Language language) {
    // NON_TRANSLATION maps to "-", and fromCode maps that back, so every value round-trips.
    String languageCode;
    switch (language) {
      case ENGLISH:
        languageCode = "en";
        break;
      case RUSSIAN:
        languageCode = "ru";
        break;
      default:
        languageCode = "-";
    }
    return languageCode;
  }

  /** Define the current index of Language enumeration.
   * @return Integer index for the enumeration object
   */
  public static int toIndex(Language language) {
    // NON_TRANSLATION yields 256, outside the 0 to 1 range of the translated languages. A null
    // language throws NullPointerException.
    int languageIndex;
    switch (language) {
      case ENGLISH:
        languageIndex = 0;
        break;
      case RUSSIAN:
        languageIndex= 1;
        break;
      default:
        languageIndex = 256;
    }
    return languageIndex;
  }
}
