package app.core

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun valuesPersistAcrossInitAndDefaultsAreWritten() {
        Preferences.instance.init(app)
        Preferences.instance.setDefaults(app)
        Preferences.instance.setString("accessKey", "abc")

        val reopened = Preferences()
        reopened.init(app)
        assertEquals("abc", reopened.getString("accessKey", ""))
        assertEquals(2, reopened.getInt("no_of_images_in_row", 0))
        assertEquals("Groups", reopened.getString("launcher_menu", ""))
        assertEquals("15", reopened.getString("dynamic_wall_minutes", ""))
        assertFalse(reopened.getBoolean("skip_app_startup_animation", true))
    }
}
