/*
 * Shows a grid of photos whose source is chosen by the "apiMethod" argument. That source can be a
 * Flickr list or search, the local favorites, an Unsplash list or search, or a group pool or group
 * search. Factory builds each variant with the right arguments, and the is… helpers read them back
 * to pick the load, menu and search behavior. onActivityCreated creates the PhotosViewModel,
 * starts the first load and attaches a PhotoGridAdapter backed by the shared photos list. Menu
 * actions and search submissions reset photos to a single null entry, notify the adapter and call
 * viewModel.loadPhotos again. Views are looked up through a per-id cache that is cleared when
 * loading completes and when the view is destroyed.
 */
package app.ui.gallery

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseFragment
import app.core.Preferences
import app.core.WallpaperUtils
import app.resources.ViewIds
import app.groups.GroupModel
import com.quavitec.flickrwallpaper.R
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import com.quavitec.flickrwallpaper.ui.main.MainNavActivity

class PhotoListFragment : BaseFragment(), GalleryCallback {
    /**
     * Per-id lookup cache used by findViewById; created lazily on first lookup and emptied by
     * onLoadCompleted.
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Backing list handed to PhotoGridAdapter, so every change here must be followed by a notify
     * call on that adapter; it may hold null entries, which are added whenever a load is about to
     * start.
     */
    @JvmField internal val photos = ArrayList<Photo?>()
    lateinit var viewModel: PhotosViewModel
    /**
     * Default matches the fallback used when reading the arguments, so a fragment with no
     * "apiMethod" argument loads the same list.
     */
    @JvmField var apiMethod = "flickr.interestingness.getList"
    @JvmField var groupModel: GroupModel? = null
    @JvmField var tagText: String? = null

    /**
     * Each is… check reads the arguments Bundle, so it gives false when arguments are null or the
     * key is absent.
     */
    internal fun isFavoriteList(): Boolean {
        return arguments?.getString("apiMethod", "") == "local.favorite"
    }

    internal fun isGroupPools(): Boolean {
        // Group pools and group search both carry "groupModel"; only the "isGroupSearch" flag
        // tells them apart, and pools require it to be false.
        return arguments?.containsKey("groupModel") == true && arguments?.getBoolean("isGroupSearch", false) == false
    }

    private fun isGroupSearch(): Boolean {
        return arguments?.getBoolean("isGroupSearch", false) == true
    }

    private fun isUnsplashList(): Boolean {
        return arguments?.getString("apiMethod", "") == "unsplash.photos"
    }

    private fun isUnsplashSearch(): Boolean {
        return arguments?.getString("apiMethod", "") == "unsplash.photos.search"
    }

    /**
     * Order matters: observeState and the ViewModel come first, then the fields are read from
     * arguments, because the initial load passes apiMethod, groupModel and tagText.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(PhotosViewModel::class.java)
        observeState(viewModel)

        arguments?.let {
            apiMethod = it.getString("apiMethod", "flickr.interestingness.getList")
            groupModel = it.getParcelable("groupModel")
            tagText = it.getString("tagText")
        }
        // A non-null savedInstanceState means the fragment is being restored, and then no initial
        // load or sort reset is issued.
        if (savedInstanceState == null) {
            if (isUnsplashList())
                // The Unsplash list starts sorted by "latest" so the sort menu's "already
                // selected" check has a value to compare against.
                viewModel.repository.sortOrder.value = "latest"
            // Search modes load nothing until the user submits a query in setupSearchView.
            if (!isUnsplashSearch() && !isGroupSearch()) {
                viewModel.loadPhotos(apiMethod, groupModel?.groupId, tagText)
            }
        }

        val spanCount = Preferences.instance.getInt("no_of_images_in_row", 3)
        val display = Point()
        activity?.windowManager?.defaultDisplay?.getSize(display)
        // Fallback width used only when spanCount is 0 and the division throws; otherwise, for
        // example, a 1080-pixel screen with 3 columns gives 360.
        var imageWidth = 200
        try {
            val screenWidth = display.x
            imageWidth = screenWidth / spanCount
        } catch (e: ArithmeticException) {
            // Prevents Crash: Divide by Zero
        }
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // Lets the staggered grid move items between columns to close gaps that appear as images
        // of different heights load.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        (findViewById(ViewIds.recyclerViewCommon) as RecyclerView?)?.let {
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = true
            it.layoutManager = layoutManager
            // Same search-mode rule as the initial load: non-search lists get a null entry in
            // photos before the adapter is attached.
            if (!isUnsplashSearch() && !isGroupSearch())
                photos.add(null)
            it.adapter = PhotoGridAdapter(photos, imageWidth, 0, it, this)
        }

        // Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed,
        // not only when the fragment is.
        viewModel.photos.observe(viewLifecycleOwner, PhotosObserver<Any>(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.recyclerview_layout, container, false)
    }

    /**
     * A miss goes to the current view hierarchy and is cached only when found; when the view is
     * null, null is returned and nothing is cached.
     */
    override fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache?.get(id)
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The request code and the "intent_photo_id" extra must match whatever screen is launched
        // for this result.
        if (requestCode == 107 && resultCode == Activity.RESULT_OK) {
            // Scroll to the photo that was last shown in the details screen
            val pos = (intent?.getStringExtra("intent_photo_id") ?: "").let { pid ->
                photos.indexOfFirst { it?.id == pid }
            }

            // indexOfFirst gives -1 when no photo has the returned id, so this range check skips
            // the scroll in that case.
            if (pos in 0 until photos.size) {
                (findViewById(ViewIds.recyclerViewCommon) as RecyclerView?)?.apply {
                    // The RecyclerView is passed again through the cached lookup because the
                    // layout manager's smoothScrollToPosition needs it as an argument.
                    layoutManager?.smoothScrollToPosition(this@PhotoListFragment.findViewById(ViewIds.recyclerViewCommon) as RecyclerView?, null, pos)
                }
            }

            // Only the favorites list is reloaded on return; the other lists keep their current
            // contents.
            if (apiMethod == "local.favorite")
                viewModel.loadPhotos(apiMethod, groupModel?.groupId, tagText)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The branches follow the same order as the checks in onOptionsItemSelected; only one menu
        // set is built per fragment.
        if (isFavoriteList()) {
            menu.add(Menu.NONE, R.id.menuFavDelAll, Menu.NONE, R.string.remove_all)
                    .setIcon(R.drawable.ic_delete_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        } else if (isUnsplashList()) {
            menu.add(Menu.NONE, R.id.menuSearch, Menu.NONE, R.string.action_search)
                    .setIcon(R.drawable.ic_action_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The sort submenu's three ids are the ones handled in onOptionsItemSelected, and each
            // compares against viewModel.repository.sortOrder.
            val sub = menu.addSubMenu(Menu.NONE, R.id.menuSort, Menu.NONE, R.string.sort_by)
                    .setIcon(R.drawable.ic_sort_white_24dp)
            sub.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            sub.add(Menu.NONE, R.id.menuSortLatest, Menu.NONE, R.string.latest).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            sub.add(Menu.NONE, R.id.menuSortPopular, Menu.NONE, R.string.popular).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            sub.add(Menu.NONE, R.id.menuSortOldest, Menu.NONE, R.string.oldest).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        } else if (isUnsplashSearch()) {
            // Search variants get an expandable SearchView instead of a plain search item that
            // opens a new screen.
            setupSearchView(menu)
        } else if (isGroupPools()) {
            menu.add(Menu.NONE, R.id.menuSearch, Menu.NONE, R.string.action_search)
                    .setIcon(R.drawable.ic_action_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else if (isGroupSearch()) {
            setupSearchView(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isFavoriteList()) {
            if (item.itemId == R.id.menuFavDelAll) {
                // When there is no context, no dialog is shown, but the item still counts as
                // handled. The actual removal runs in DialogOkListener.
                context?.let {viewContext ->
                    val builder = AlertDialog.Builder(viewContext)
                    builder.setTitle(R.string.app_name)
                    builder.setMessage(R.string.confirm_remove_all_favorite)
                    builder.setPositiveButton(R.string.yes, DialogOkListener(this))
                    builder.setNegativeButton(R.string.cancel, null)
                    builder.create().show()
                }
                return true
            }
        } else {
            val fragmentActivity: FragmentActivity
            val newFragment: Fragment
            // On the Unsplash list, the search item opens a new fragment, while the sort items
            // reload this fragment in place.
            if (isUnsplashList()) {
                when (item.itemId) {
                    R.id.menuSearch -> {
                        fragmentActivity = activity ?: return false
                        newFragment = Factory.newUnsplashSearchInstance()
                    }
                    R.id.menuSortLatest -> {
                        // Choosing the order already in effect does nothing and returns false. A
                        // new order clears the grid down to one null entry, refreshes it and
                        // reloads from the start.
                        if (viewModel.repository.sortOrder.value != "latest") {
                            viewModel.repository.sortOrder.value = "latest"
                            photos.clear()
                            photos.add(null)
                            (findViewById(ViewIds.recyclerViewCommon) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                            viewModel.loadPhotos(apiMethod, groupModel?.groupId, tagText)
                            return true
                        }
                        return false
                    }
                    R.id.menuSortPopular -> {
                        if (viewModel.repository.sortOrder.value != "popular") {
                            viewModel.repository.sortOrder.value = "popular"
                            photos.clear()
                            photos.add(null)
                            (findViewById(ViewIds.recyclerViewCommon) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                            viewModel.loadPhotos(apiMethod, groupModel?.groupId, tagText)
                            return true
                        }
                        return false
                    }
                    R.id.menuSortOldest -> {
                        if (viewModel.repository.sortOrder.value != "oldest") {
                            viewModel.repository.sortOrder.value = "oldest"
                            photos.clear()
                            photos.add(null)
                            (findViewById(ViewIds.recyclerViewCommon) as RecyclerView?)?.adapter?.notifyDataSetChanged()
                            viewModel.loadPhotos(apiMethod, groupModel?.groupId, tagText)
                            return true
                        }
                        return false
                    }
                    else -> return false
                }
            } else {
                // Outside the Unsplash list, only the search item on a group pool leads anywhere:
                // it opens a group search for the same groupModel.
                if (!isGroupPools() || item.itemId != R.id.menuSearch)
                    return false
                fragmentActivity = activity ?: return false
                newFragment = Factory.newGroupSearchInstance(groupModel!!)
            }
            // Reached only from the two search cases above, which both assign fragmentActivity and
            // newFragment before getting here.
            val transaction: FragmentTransaction = fragmentActivity.supportFragmentManager.beginTransaction()
            // Replace whatever is in the content frame with this fragment,
            // and add the transaction to the back stack
            transaction.replace(R.id.contentFrameLayout, newFragment)
            // Because the transaction is on the back stack, Back returns to this list, and the
            // search screen's collapse listener relies on that.
            transaction.addToBackStack(null)

            // Commit the transaction
            transaction.commit()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only these five modes add menu items in onCreateOptionsMenu, so the recent, interesting
        // and tag-search lists request no options menu.
        if (isFavoriteList() || isUnsplashList() || isUnsplashSearch() || isGroupPools() || isGroupSearch())
            setHasOptionsMenu(true)
    }

    private fun setupSearchView(menu: Menu) {
        // The cast makes MainNavActivity a precondition: hosting this fragment's search modes in
        // any other activity throws ClassCastException.
        val actionBar = (context as MainNavActivity).supportActionBar
        val mSearchView = SearchView(actionBar?.themedContext ?: requireContext())
        val defCloseListener = object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                // Collapsing the search view pops back to the previous screen instead of leaving
                // an empty search list on display.
                activity?.onBackPressed()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }
        }
        menu.add(Menu.NONE, R.id.menuSearch, Menu.NONE, R.string.action_search).setIcon(R.drawable.ic_action_search)
                .setOnActionExpandListener(defCloseListener).setActionView(mSearchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank or null query is consumed without starting a load.
                if (query.isNullOrBlank())
                    return true
                WallpaperUtils.hideKeyboard(activity as Activity)
                tagText = query
                photos.clear()
                photos.add(null)
                (findViewById(ViewIds.recyclerViewCommon) as RecyclerView?)?.apply {
                    adapter?.apply {
                        notifyDataSetChanged()
                        (this as PhotoGridAdapter).recyclerView.addOnScrollListener(this.scrollListener)
                    }
                }
                // Resets the base-class processing flag before the new query is loaded.
                processing = false
                viewModel.loadPhotos(apiMethod, groupModel?.groupId, tagText)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false leaves text changes to the SearchView's default handling; only
                // submission triggers a search.
                return false
            }
        })
        // Expands the search field as soon as the menu is built, so the search screen opens ready
        // for input.
        menu.findItem(R.id.menuSearch).expandActionView()
    }

    override fun onLoadCompleted() {
        // Dropping cached views makes the next lookup query the current hierarchy again.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so no view from the destroyed hierarchy is returned after the view is
        // recreated.
        onLoadCompleted()
    }

    /**
     * Each builder sets only the arguments the is… checks and onActivityCreated read. The
     * fragment's mode is fixed by those arguments, not by its fields.
     */
    companion object Factory {
        fun newRecentInstance(): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "flickr.photos.getRecent")
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newInterestingInstance(): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "flickr.interestingness.getList")
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newFavoritesInstance(): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "local.favorite")
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newUnsplashInstance(): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "unsplash.photos")
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newUnsplashSearchInstance(): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "unsplash.photos.search")
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newTagSearchInstance(tagText: String): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "flickr.photos.search")
            args.putString("tagText", tagText)
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newGroupSearchInstance(groupModel: GroupModel): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "flickr.groups.pools.getPhotos")
            args.putParcelable("groupModel", groupModel)
            // The only difference from newGroupPoolsInstance: this flag switches the fragment from
            // loading the pool directly to waiting for a search query.
            args.putBoolean("isGroupSearch", true)
            photoListFragment.arguments = args
            return photoListFragment
        }

        fun newGroupPoolsInstance(groupModel: GroupModel): PhotoListFragment {
            val photoListFragment = PhotoListFragment()
            val args = Bundle()
            args.putString("apiMethod", "flickr.groups.pools.getPhotos")
            args.putParcelable("groupModel", groupModel)
            photoListFragment.arguments = args
            return photoListFragment
        }
    }
}
