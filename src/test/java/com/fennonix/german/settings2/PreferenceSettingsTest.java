/*
 * Tests that PreferenceSettings keeps AppSettings in Android storage under Robolectric. Each call
 * builds a new PreferenceSettings, so loaded values must come from storage and not from instance
 * state. The tests cover defaults when nothing is stored, a round trip of every field, the reset
 * after loading a stored version of zero, and how unknown codes are decoded.
 */
package com.fennonix.german.settings2;

import static org.junit.Assert.assertEquals;

import com.fennonix.german.settings.Language;
import com.fennonix.german.settings.RateAppState;
import com.fennonix.german.settings.ServiceMode;
import com.fennonix.german.settings.VerbSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceSettingsTest {

    private static PreferenceSettings preferences() {
        return new PreferenceSettings(RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyFieldSurvivesANewInstanceAndNothingStoredGivesDefaults() {
        // Nothing has been saved yet, so each value here is the default used for a missing entry,
        // with -1 as the version.
        AppSettings read = preferences().loadSettings();
        assertEquals(-1, read.getVersion());
        assertEquals(RateAppState.SHOW_WINDOW_APP, read.getRateAppState());
        assertEquals(VerbSelection.SELECTED_VERBS, read.getVerbSelection());
        assertEquals(Language.NON_TRANSLATION, read.getTranslation());
        assertEquals(ServiceMode.ALWAYS_OFFLINE_SERVICE, read.getServiceMode());

        for (int i = 0; i < 3; i++) {
            AppSettings settings = new AppSettings();
            settings.setVersion(i + 1);
            // SHOW_WINDOW_APP is left out because it is the default, so a value that was never
            // saved could not pass as a round trip.
            settings.setRateAppState(new RateAppState[]{RateAppState.NO_RATE_APP, RateAppState.RATE_APP, RateAppState.NEVER_RATE_APP}[i]);
            // values()[i] with i up to 2 requires each of these enums to have at least three
            // constants.
            settings.setVerbSelection(VerbSelection.values()[i]);
            settings.setTranslation(Language.values()[i]);
            settings.setServiceMode(ServiceMode.values()[i]);
            settings.setSelectedSet(10 + i);
            settings.setLaunchCount(20 + i);
            preferences().saveSettings(settings);

            read = preferences().loadSettings();
            assertEquals(i + 1, read.getVersion());
            assertEquals(settings.getRateAppState(), read.getRateAppState());
            assertEquals(VerbSelection.values()[i], read.getVerbSelection());
            assertEquals(Language.values()[i], read.getTranslation());
            assertEquals(ServiceMode.values()[i], read.getServiceMode());
            assertEquals(10 + i, read.getSelectedSet());
            assertEquals(20 + i, read.getLaunchCount());
        }
    }

    @Test
    public void storedVersionZeroResetsStorageButReturnsWhatWasRead() {
        // The version is never set here; the test name treats what gets stored as version zero.
        AppSettings settings = new AppSettings();
        settings.setRateAppState(RateAppState.NEVER_RATE_APP);
        settings.setServiceMode(ServiceMode.ALWAYS_ONLINE_SERVICE);
        preferences().saveSettings(settings);

        // loadSettings still returns the stored NEVER_RATE_APP, but it resets storage, which the
        // next read shows as RATE_APP and offline service rather than the saved values.
        assertEquals(RateAppState.NEVER_RATE_APP, preferences().loadSettings().getRateAppState());
        AppSettings reset = preferences().readSettings();
        assertEquals(RateAppState.RATE_APP, reset.getRateAppState());
        assertEquals(ServiceMode.ALWAYS_OFFLINE_SERVICE, reset.getServiceMode());
    }

    @Test
    public void unknownCodesFallBack() {
        // Code 9 matches no constant, so decoding falls back to ALL_VERBS here and to RATE_APP on
        // the next line.
        assertEquals(VerbSelection.ALL_VERBS, VerbSelection.fromCode(9));
        assertEquals(RateAppState.RATE_APP, RateAppState.fromCode(9));
        // de is not mapped to a language and falls back to no translation, whose index is 256.
        assertEquals(Language.NON_TRANSLATION, Language.fromCode("de"));
        assertEquals(256, Language.toIndex(Language.NON_TRANSLATION));
    }
}
