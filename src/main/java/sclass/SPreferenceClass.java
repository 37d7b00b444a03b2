package sclass;

import java.util.Locale;

/**
 * The languages of the program. The language setting (slot 1101, Manager2.Language) indexes both
 * arrays: 0 English, 1 Chinese (Traditional), 2 Japanese, 3 Chinese (Simplified), 4 German,
 * 5 French, 6 Italian, 7 Spanish, 8 Polish, 9 Turkish, 10 Russian, 11 Portuguese, 12 Iranian,
 * 13 Thai.
 */
public class SPreferenceClass
{
    /** Locale of each language, for the pelrenex.ExMessage bundle. */
    public static Locale[] locales =
    {
        Locale.ENGLISH,
        Locale.TRADITIONAL_CHINESE,
        Locale.JAPANESE,
        Locale.SIMPLIFIED_CHINESE,
        Locale.GERMAN,
        Locale.FRENCH,
        Locale.ITALIAN,
        new Locale("es"),
        new Locale("pl"),
        new Locale("tr"),
        new Locale("ru"),
        new Locale("pt"),
        new Locale("fa"),
        new Locale("th")
    };

    /** Character set of each language, for e-mail texts and the exported event file. */
    public static String[] charset =
    {
        "ISO-8859-1",
        "Big5",
        "Shift_JIS",
        "GBK",
        "ISO-8859-1",
        "ISO-8859-1",
        "ISO-8859-1",
        "ISO-8859-1",
        "ISO-8859-2",
        "ISO-8859-9",
        "KOI8-R",
        "ISO-8859-1",
        "windows-1256",
        "TIS-620"
    };
}
