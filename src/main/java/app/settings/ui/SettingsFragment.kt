/*
 * Lets the user view and change settings stored in Preferences: checkboxes, two dialog pickers,
 * hour and minute spinners, a radio group choosing where the wallpaper is set, and conditions for
 * background work. onActivityCreated creates the view model and calls populateSettings once the
 * layout exists. populateSettings copies each stored value into its widget and only then attaches
 * the listener that writes changes back. Plain checkboxes share onCheckedChanged and clickable
 * rows share onClick, both switching on view id, while the spinners, radio group and condition
 * boxes get their own listener objects. The companion helpers restart background wallpaper work or
 * re-run populateSettings.
 */
package app.settings.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProviders
import androidx.work.WorkManager

import app.base.BaseFragment
import app.core.Preferences
import app.quadetix.ui.QuadeTixViewModel
import app.ui.intro.IntroFragment

import com.quavitec.flickrwallpaper.R

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class SettingsFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Set in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel

    /**
     * Starts false; restartWallpaperWork reschedules the work only once this has been set to true.
     */
    var needsRestart = false

    @JvmField var initialized = true

    /**
     * Shared by the five plain checkboxes: each id maps to its own boolean preference key. Any
     * other id, or a null view, is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val pref = Preferences.instance
        when (buttonView?.id) {
            R.id.cbDisplayFullImageHighRes ->
                pref.setBoolean("full_image_in_high_resolution", isChecked)
            R.id.cbDisplayThumbImageHighRes ->
                pref.setBoolean("thumb_image_in_high_resolution", isChecked)
            R.id.cbAutoHideSystemBar ->
                pref.setBoolean("is_auto_hide_system_bars", isChecked)
            R.id.cbShowOptionsToSetWallpaperViaOther ->
                pref.setBoolean("set_wallpaper_via_other_app", isChecked)
            R.id.cbSkipAppStartupAnimation ->
                pref.setBoolean("skip_app_startup_animation", isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu is not invoked and the reset entry never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu.FIRST + 60 is the id that onOptionsItemSelected matches; the item is kept in the
        // overflow menu.
        menu.add(0, Menu.FIRST + 60, 0, R.string.reset_all_settings)
                .setIcon(R.drawable.ic_delete_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

    /**
     * Only shows a confirmation dialog; the reset runs in DialogConfirmListener when Yes is
     * tapped, and Cancel just closes the dialog. The method returns false even for this item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        Menu.FIRST + 60 -> {
            val context = context
            // With no attached context no dialog can be built, so the tap does nothing.
            if (context != null) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.app_name)
                builder.setMessage(R.string.confirm_reset_all_settings)
                builder.setPositiveButton(R.string.yes, DialogConfirmListener(context, this))
                builder.setNegativeButton(R.string.cancel, null)
                builder.create().show()
            }
            false
        }
        else -> false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the same SettingsViewModel instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel::class.java)
        observeState(viewModel)
        // Runs here rather than in onCreateView because it finds widgets through view, which is
        // set only after onCreateView returns.
        populateSettings()

        // Watches the unique work named QuadeTixChangeWork; binding it to viewLifecycleOwner stops
        // delivery once the view is destroyed.
        context?.let { c ->
            WorkManager.getInstance(c)
                    .getWorkInfosForUniqueWorkLiveData("QuadeTixChangeWork")
                    .observe(viewLifecycleOwner,
                            WorkInfoObserver<Any>(this)
                    )
        }
    }

    /**
     * Every lookup goes through view?, so with no view this does nothing. Stored values are
     * applied before listeners are attached, so filling the widgets does not write the same values
     * straight back.
     */
    private fun populateSettings() {

        val sharedPref = Preferences.instance

        //<editor-fold desc="Show full size image as high resolution">
        view?.findViewById<AppCompatCheckBox>(R.id.cbDisplayFullImageHighRes)?.let { checkBox ->
            checkBox.isChecked = sharedPref.getBoolean("full_image_in_high_resolution", true)
            checkBox.setOnCheckedChangeListener(this)
        }
        //endregion

        //<editor-fold desc="Show thumb size image as high resolution">
        view?.findViewById<AppCompatCheckBox>(R.id.cbDisplayThumbImageHighRes)?.let { checkBox ->
            checkBox.isChecked = sharedPref.getBoolean("thumb_image_in_high_resolution", true)
            checkBox.setOnCheckedChangeListener(this)
        }
        //endregion

        //<editor-fold desc="Enable auto hide system bar">
        view?.findViewById<AppCompatCheckBox>(R.id.cbAutoHideSystemBar)?.let { checkBox ->
            checkBox.isChecked = sharedPref.getBoolean("is_auto_hide_system_bars", true)
            checkBox.setOnCheckedChangeListener(this)
        }
        //endregion

        //<editor-fold desc="Number of images in a row">
        view?.findViewById<TextView>(R.id.txtNoOfImagesInRow)?.let { textView ->
            textView.text = getString(R.string.d_images, sharedPref.getInt("no_of_images_in_row", 2))
        }
        // Only the row is clickable; onClick opens the picker for it.
        view?.findViewById<RelativeLayout>(R.id.relNoOfImagesInRow)?.let {
            it.setOnClickListener(this)
        }
        //endregion

        //<editor-fold desc="Launcher menu">
        view?.findViewById<TextView>(R.id.txtLauncherMenu)?.let { textView ->
            textView.text = sharedPref.getString("launcher_menu", getString(R.string.menu_groups))
        }
        view?.findViewById<RelativeLayout>(R.id.relLauncherMenu)?.let {
            it.setOnClickListener(this)
        }
        //endregion

        //<editor-fold desc="Show options to set wallpaper from other app">
        view?.findViewById<AppCompatCheckBox>(R.id.cbShowOptionsToSetWallpaperViaOther)?.let { checkBox ->
            checkBox.isChecked = sharedPref.getBoolean("set_wallpaper_via_other_app", false)
            checkBox.setOnCheckedChangeListener(this)
        }
        //endregion

        //<editor-fold desc="Skip launch animation">
        view?.findViewById<AppCompatCheckBox>(R.id.cbSkipAppStartupAnimation)?.let { checkBox ->
            checkBox.isChecked = sharedPref.getBoolean("skip_app_startup_animation", false)
            checkBox.setOnCheckedChangeListener(this)
        }
        //endregion

        //<editor-fold desc="Change wallpaper in background">
        view?.findViewById<RelativeLayout>(R.id.relAccessKeySetting)?.setOnClickListener(this)

        // A mutable int box that HourSelectedListener also receives, so both refer to the same
        // hour position.
        val hoursPosition = Ref.IntRef()
        hoursPosition.element = 0
        val hours = ArrayList<String>()
        val quadeTixHour = sharedPref.getString("dynamic_wall_hours", "0")
        // Builds 25 entries, 0 through 24, and records the index of the one equal to the stored
        // hour: with the default "0" the position is 0, with a stored "6" it is 6. A stored value
        // outside 0 to 24 leaves the position at 0.
        for (i in 0..24) {
            hours.add(i.toString())
            if (i.toString() == quadeTixHour) {
                hoursPosition.element = i
            }
        }

        val inflater = LayoutInflater.from(context)
        val hoursAdapter = HoursAdapter(inflater, hours)
        view?.findViewById<Spinner>(R.id.spnHours)?.adapter = hoursAdapter

        val minutes = ArrayList<String>()
        // The list starts empty; the same list object and its adapter also go to the hour
        // listener, and the minute spinner shows nothing unless entries are added to this list.
        val minutesAdapter = MinutesAdapter(inflater, minutes)
        view?.findViewById<Spinner>(R.id.spnMinutes)?.adapter = minutesAdapter

        view?.findViewById<Spinner>(R.id.spnHours)?.onItemSelectedListener = HourSelectedListener(this, sharedPref, hours, minutes, hoursPosition, minutesAdapter)
        view?.findViewById<Spinner>(R.id.spnMinutes)?.onItemSelectedListener = MinuteSelectedListener(this, sharedPref, minutes)

        // Applied after the listeners are attached, so the restored hour reaches
        // HourSelectedListener as a selection.
        view?.findViewById<Spinner>(R.id.spnHours)?.setSelection(hoursPosition.element)

        // The battery optimization settings screen exists from API 23; on older versions the row
        // and its divider are hidden instead of being made clickable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view?.findViewById<RelativeLayout>(R.id.relBatteryOptimization)?.setOnClickListener(this)
        } else {
            view?.findViewById<View>(R.id.viewBatteryOptimization)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.relBatteryOptimization)?.visibility = View.GONE
        }

        val setQuadeTixLock = sharedPref.getBoolean("set_dynamic_wall_lock", true)
        val setQuadeTixHome = sharedPref.getBoolean("set_dynamic_wall_home", true)
        val rgQuadeTixPlace = view?.findViewById<RadioGroup>(R.id.rgQuadeTixPlace)
        // Both flags true selects lock and home, lock alone selects lock screen, and every other
        // case, including both false, selects home screen. Below API 24 the combined option is
        // always chosen, since the separate options are disabled there.
        if ((setQuadeTixLock && setQuadeTixHome) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            rgQuadeTixPlace?.check(R.id.rbLockAndHomeScreen)
        } else if (setQuadeTixLock) {
            rgQuadeTixPlace?.check(R.id.rbLockScreen)
        } else {
            rgQuadeTixPlace?.check(R.id.rbHomeScreen)
        }

        // Attached after the initial check, so restoring the stored choice does not go through
        // WallTargetListener.
        rgQuadeTixPlace?.setOnCheckedChangeListener(WallTargetListener(sharedPref))

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            view?.findViewById<RadioButton>(R.id.rbLockScreen)?.isEnabled = false
            view?.findViewById<RadioButton>(R.id.rbHomeScreen)?.isEnabled = false
        }

        // region <dynamic wall condition>
        val requiresBatteryNotLow = sharedPref.getBoolean("requiresBatteryNotLow", true)
        // Each condition box gets its own QuadeTixConditionListener, told apart by index: 0 for
        // battery not low, 1 for charging, 2 for device idle. Battery not low defaults to on, the
        // other two to off.
        view?.findViewById<AppCompatCheckBox>(R.id.cbQuadeTixBatteryNotLow)?.let {
            it.isChecked = requiresBatteryNotLow
        }
        view?.findViewById<AppCompatCheckBox>(R.id.cbQuadeTixBatteryNotLow)?.setOnCheckedChangeListener(
            QuadeTixConditionListener(0, this, sharedPref)
        )

        val requiresCharging = sharedPref.getBoolean("requiresCharging", false)
        view?.findViewById<AppCompatCheckBox>(R.id.cbQuadeTixRequireCharging)?.let {
            it.isChecked = requiresCharging
        }
        view?.findViewById<AppCompatCheckBox>(R.id.cbQuadeTixRequireCharging)?.setOnCheckedChangeListener(
            QuadeTixConditionListener(1, this, sharedPref)
        )

        val requiresDeviceIdle = sharedPref.getBoolean("requiresDeviceIdle", false)
        view?.findViewById<AppCompatCheckBox>(R.id.cbQuadeTixDeviceIdle)?.let {
            it.isChecked = requiresDeviceIdle
        }
        view?.findViewById<AppCompatCheckBox>(R.id.cbQuadeTixDeviceIdle)?.setOnCheckedChangeListener(
            QuadeTixConditionListener(2, this, sharedPref)
        )
        // endregion
        //endregion
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    override fun findViewById(resId: Int): View? = view?.findViewById(resId)

    override fun onLoadCompleted() {}

    companion object {
        /**
         * Does nothing unless needsRestart is true; then it reschedules the wallpaper work through
         * the fragment-scoped QuadeTixViewModel and shows a short toast.
         */
        @JvmStatic fun restartWallpaperWork(fragment: SettingsFragment) {
            if (fragment.needsRestart) {
                val wallViewModel = ViewModelProviders.of(fragment).get(QuadeTixViewModel::class.java)
                wallViewModel.scheduleWallpaperWork(true)
                Toast.makeText(fragment.context, R.string.dyna_wall_restarted, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Static entry point for code outside the fragment to copy the stored values back into the
         * widgets.
         */
        @JvmStatic fun refreshSettings(fragment: SettingsFragment) {
            fragment.populateSettings()
        }
    }

    /**
     * To deal with onClick events
     *
     * @param v The clicked view
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.relNoOfImagesInRow -> {
                if (context != null) {
                    // context!! relies on the null check just above.
                    val builder = AlertDialog.Builder(context!!)
                    // Rows come from the no_of_images_in_row array resource, and
                    // ImagesPerRowClickListener handles the row picked.
                    builder.setItems(R.array.no_of_images_in_row,
                            ImagesPerRowClickListener(this))
                    builder.create().show()
                }
            }
            R.id.relLauncherMenu -> {
                // Seven labels in a fixed order; the same list is given to the click listener, so
                // a tapped index maps back to the label that was shown.
                val opt = arrayListOf<CharSequence>(
                        getString(R.string.menu_interesting_daily_new),
                        getString(R.string.menu_groups),
                        getString(R.string.menu_tags),
                        getString(R.string.menu_favorites),
                        getString(R.string.menu_downloads),
                        getString(R.string.menu_dynamic_wall),
                        getString(R.string.settings)
                )
                // Unless hideUltimatePhotos is set, the ultimate photos label is inserted first,
                // giving eight rows and moving every other label down by one; settings, for
                // example, goes from index 6 to 7.
                if (!Preferences.instance.getBoolean("hideUltimatePhotos", false)) {
                    opt.add(0, getString(R.string.menu_ultimate_photos))
                }
                context?.let { c ->
                    val builder = AlertDialog.Builder(c)
                    builder.setItems(opt.toTypedArray(),
                            LauncherMenuClickListener(this, opt))
                            .create()
                            .show()
                }
            }
            R.id.relAccessKeySetting -> {
                // Swaps IntroFragment into contentFrameLayout and adds the change to the back
                // stack, so Back returns to this screen; with no activity nothing happens.
                activity?.let { c ->
                    c.supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.contentFrameLayout, IntroFragment.newInstance())
                            .addToBackStack(null)
                            .commit()
                }
            }
            R.id.relBatteryOptimization -> {
                // Checked again because the action constant exists only from API 23, even though
                // the row gets no click listener below that level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    context?.let { c ->
                        if (intent.resolveActivity(c.packageManager) != null) {
                            c.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
