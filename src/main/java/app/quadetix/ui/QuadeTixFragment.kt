/*
 * Shows the stored QuadeTix images in a staggered grid and lets the user start, stop or trigger a
 * dynamic wallpaper change, delete all images and open settings. onActivityCreated builds the view
 * model, sizes the grid from the preferred column count and attaches a QuadeTixAdapter over the
 * shared items list. observeData runs only once storage write permission is granted, either at
 * once or after the permission result. It copies the view model's images into items and watches
 * the unique work "QuadeTixChangeWork", setting isWorking and rebuilding the options menu, whose
 * items depend on that flag. Tapping a thumbnail opens the viewer for a result that scrolls the
 * grid.
 */
package app.quadetix.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity
import com.quavitec.flickrwallpaper.ui.main.quadetix.viewer.QuadeTixViewerActivity
import app.base.BaseFragment
import app.core.Preferences
import app.network.ThreadPools
import app.resources.ViewIds

class QuadeTixFragment : BaseFragment(), QuadeTixListener {

    lateinit var viewModel: QuadeTixViewModel

    @JvmField var isWorking = false

    /**
     * Shared with QuadeTixAdapter by reference. observeData refills this same list in place so
     * the adapter sees the change.
     */
    private val items = arrayListOf<QuadeTixImage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(QuadeTixViewModel::class.java)
        observeState(viewModel)
        // Calculate image width.
        val noOfImages = Preferences.instance.getInt("no_of_images_in_row", 3)
        // Determine device screen width in pixels.
        val size = Point()
        // With no activity the point stays (0, 0), which gives a width of 0.
        activity?.windowManager?.defaultDisplay?.getSize(size)
        var imgWidth = 200
        try {
            // Example: a 1080 px wide screen with 3 columns gives 360 px per thumbnail; a stored
            // count of 0 throws ArithmeticException and the width stays at 200.
            imgWidth = size.x / noOfImages
        } catch (ignored: ArithmeticException) {
        }
        val layoutManager = StaggeredGridLayoutManager(noOfImages, StaggeredGridLayoutManager.VERTICAL)
        // Lets the layout manager move items between spans to close gaps left by thumbnails of
        // different heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recyclerViewCommon)
        if (recyclerView != null) {
            recyclerView.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                this.layoutManager = layoutManager
                // A height of 0 makes Picasso's resize scale by width and keep each image's aspect
                // ratio.
                adapter = QuadeTixAdapter(items, imgWidth, 0, this@QuadeTixFragment)
            }
        }
        // Data loads only after WRITE_EXTERNAL_STORAGE is granted; otherwise request code 131 is
        // matched again in onRequestPermissionsResult.
        if (context != null) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                observeData()
            } else {
                val permissionReqCode = 131
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionReqCode)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recyclerview_layout, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // observeData calls invalidateOptionsMenu to rebuild this menu, so stop and change-now
        // appear only while the work is running or enqueued, and start appears otherwise.
        if (isWorking) {
            val stopWallItem = menu.add(Menu.NONE, MENU_ID_STOP_WALL, 0, R.string.stop_dynamic_wall)
            stopWallItem.setIcon(R.drawable.ic_stop_white_24dp)
            stopWallItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            val changeWallItem = menu.add(Menu.NONE, MENU_ID_CHANGE_WALL, 0, R.string.change_wall_now)
            changeWallItem.setIcon(R.drawable.ic_interesting_new_white)
            changeWallItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        } else {
            val startWallItem = menu.add(Menu.NONE, MENU_ID_START_WALL, 0, R.string.start_dynamic_wall)
            startWallItem.setIcon(R.drawable.ic_play_arrow_white_24dp)
            startWallItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        val deleteAllItem = menu.add(Menu.NONE, MENU_ID_DELETE_ALL, 0, R.string.delete_all)
        deleteAllItem.setIcon(R.drawable.ic_delete_white_24dp)
        deleteAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        val settingsItem = menu.add(Menu.NONE, MENU_ID_SETTINGS, 0, R.string.settings)
        settingsItem.setIcon(R.drawable.ic_action_setting)
        settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch leaves this false, so the selection is reported as not handled.
        var consumed = false
        when (item.itemId) {
            MENU_ID_START_WALL -> {
                // With an empty grid, only a hint toast is shown and no work is scheduled.
                if (items.isNotEmpty()) {
                    viewModel.scheduleWallpaperWork(false)
                    val message = Toast.makeText(context, R.string.dyna_wall_started, Toast.LENGTH_SHORT)
                    message.show()
                } else {
                    val message = Toast.makeText(context, R.string.add_images_to_dyna_wall_first, Toast.LENGTH_LONG)
                    message.show()
                }
                consumed = false
            }
            MENU_ID_STOP_WALL -> {
                viewModel.clearCurrentWallpaper()
                val message = Toast.makeText(context, R.string.dyna_wall_stopped, Toast.LENGTH_SHORT)
                message.show()
                consumed = false
            }
            MENU_ID_CHANGE_WALL -> {
                // Uses the same scheduling call and argument as the start item.
                viewModel.scheduleWallpaperWork(false)
                val message = Toast.makeText(context, R.string.wall_is_being_changed, Toast.LENGTH_SHORT)
                message.show()
                consumed = false
            }
            MENU_ID_DELETE_ALL -> {
                context?.let {
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(R.string.app_name)
                    builder.setMessage(R.string.confirm_delete_all_dynamic_wall)
                    // DeleteAllClickListener gets the context and this fragment; the null negative
                    // listener just dismisses the dialog.
                    builder.setPositiveButton(R.string.delete, DeleteAllClickListener(it, this))
                    builder.setNegativeButton(R.string.cancel, null)
                    builder.create().show()
                }
                consumed = false
            }
            MENU_ID_SETTINGS -> {
                // Reuses the navigation drawer's handler with its settings item, so settings open
                // the same way as from the drawer; this requires the host to be MainNavActivity.
                val mainNavActivity = activity as MainNavActivity
                val navView = mainNavActivity.findViewById<NavigationView>(ViewIds.navView)
                val menuItem = navView.menu.findItem(R.id.nav_settings)
                mainNavActivity.onNavigationItemSelected(menuItem)
                consumed = false
            }
        }
        return consumed
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null before onCreateView and after the view is destroyed.
     */
    override fun findViewById(resId: Int): View? = view?.findViewById(resId)

    override fun onLoadCompleted() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 131) {
            // Permission is checked again directly instead of reading grantResults, and the
            // context check keeps requireContext from throwing after detach.
            if (context != null &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // observeData runs 100 ms later through the main-thread executor, after this
                // callback has returned.
                Handler().postDelayed({
                    ThreadPools.instance.getMainThreadExecutor().execute {
                        observeData()
                    }
                }, 100L)
            }
        }
    }

    fun observeData() {
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed; each call to observeData adds another pair.
        viewModel.images.observe(viewLifecycleOwner, Observer  {
            val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recyclerViewCommon)
            if (recyclerView != null) {
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    items.clear()
                    // A null list clears the grid, and notifyDataSetChanged redraws every row
                    // because the whole list was replaced.
                    items.addAll(it ?: arrayListOf())
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Register observer for work manager to check if dynamic wallpaper change is working or not
        context?.let {
            WorkManager.getInstance(it)
                .getWorkInfosForUniqueWorkLiveData("QuadeTixChangeWork").observe(viewLifecycleOwner, Observer<List<WorkInfo?>?> { workInfos: List<WorkInfo?>? ->
                    if (workInfos != null) {
                        var active = false
                        // Example: [SUCCEEDED, ENQUEUED] sets isWorking false after the first
                        // entry and true after the second; [ENQUEUED, SUCCEEDED] stays true
                        // because active only accumulates.
                        for (workInfo in workInfos) {
                            // RUNNING or ENQUEUED counts as working. Any such entry makes the
                            // flag true, and an empty list leaves the flag unchanged.
                            active = active || workInfo!!.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
                            isWorking = active
                        }
                    }
                    // Runs even when workInfos is null, so the menu is rebuilt on every emission.
                    activity?.invalidateOptionsMenu()
                })
        }

    }

    override fun openImageViewer(position: Int) {
        // Needs an attached context; request code 107 routes the viewer's result back to
        // onActivityResult.
        val intent = Intent(context!!, QuadeTixViewerActivity::class.java)
        intent.putExtra("position", position)
        startActivityForResult(intent, 107)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            107 -> {
                if (resultCode == Activity.RESULT_OK) {
                    var position = -1
                    if (data != null) {
                        position = data.getIntExtra("position", -1)
                    }
                    // Only positions inside the current list scroll the grid: a missing extra
                    // leaves -1, and with 10 items, position 10 is ignored as well.
                    if (position in 0 until items.size) {
                        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recyclerViewCommon)
                        recyclerView?.let {
                            it.layoutManager?.smoothScrollToPosition(it, null, position)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Plain ids passed to menu.add and matched again in onOptionsItemSelected.
         */
        private const val MENU_ID_START_WALL = 141
        private const val MENU_ID_STOP_WALL = 142
        private const val MENU_ID_CHANGE_WALL = 143
        private const val MENU_ID_DELETE_ALL = 144
        private const val MENU_ID_SETTINGS = 145

        /**
         * Creates the fragment with no arguments.
         */
        fun createInstance(): QuadeTixFragment {
            return QuadeTixFragment()
        }

    }

}
