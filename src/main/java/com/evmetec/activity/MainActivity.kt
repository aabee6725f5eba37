/*
 * Hosts the navigation drawer and nav host, tracks which destination is showing, and swaps the
 * toolbar menu to match it. onCreate wires the helpers, the drawer and the view model observers,
 * then may start an import from an incoming extra, show onboarding and a one-time favorite dialog,
 * run the old-usage cleanup and check ad consent. Each destination change goes through
 * onDestinationChanged, which stores the destination id and invalidates the menu, so
 * onCreateOptionsMenu rebuilds it and rebinds the search view. Search text is debounced on a
 * main-thread handler and pushed into the view model that matches the current destination.
 */
package com.evmetec.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.evmetec.activity.databinding.ActivityMainBinding
import com.evmetec.helper.ConsentAdsHelper
import com.evmetec.helper.MainActivityHelper
import com.evmetec.lib.util.Constants
import com.evmetec.task.DeleteOldUsageTask
import com.evmetec.task.ImportDataTask
import com.evmetec.util.AdsUtil
import com.evmetec.util.PreferencesUtil
import com.evmetec.util.TimerUtil
import com.evmetec.viewmodel.BeveragesViewModel
import com.evmetec.viewmodel.CustomBeveragesViewModel
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener,
    NavigationView.OnNavigationItemSelectedListener, ImportDataTask.ImportDataListener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Delays drawer navigation so the drawer can start closing before the fragment transition
     * runs.
     */
    private lateinit var fragmentHandler: Handler
    /**
     * Destination id that picks the menu, the search target and the back behavior; it changes only
     * in onDestinationChanged.
     */
    private var selectedFragment = R.id.nav_beverages
    private val homeFragment = R.id.nav_beverages
    /**
     * Stays null until a menu with a search item is inflated, and is replaced each time the menu
     * is rebuilt.
     */
    private var searchView: SearchView? = null
    /**
     * Used only to debounce search: every new query cancels the pending one.
     */
    private lateinit var searchHandler: Handler

    private lateinit var adsUtil: AdsUtil
    private lateinit var preferences: PreferencesUtil
    private lateinit var helper: MainActivityHelper
    private lateinit var timerUtil: TimerUtil
    private lateinit var consentAdsHelper: ConsentAdsHelper

    private val beveragesViewModel: BeveragesViewModel by viewModels()
    private val customBeveragesViewModel: CustomBeveragesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        helper = MainActivityHelper(this)
        preferences = PreferencesUtil(this)
        adsUtil = AdsUtil(this)
        searchHandler = Handler(Looper.getMainLooper())
        fragmentHandler = Handler(Looper.getMainLooper())
        timerUtil = TimerUtil(this)
        consentAdsHelper = ConsentAdsHelper(this)

        // Navigation drawer
        initDrawer()

        // Check for external intent to import extras
        checkExtrasToImport()

        // Observers
        beveragesViewModel.update.observe(this, {
            // Reapplies the current search text on each update, so a refreshed list keeps its
            // filter; with no search view the query passed is null.
            beveragesViewModel.set(searchView?.query?.toString())
        })

        customBeveragesViewModel.update.observe(this, {
            customBeveragesViewModel.set(searchView?.query?.toString())
        })

        // Guide info
        if (preferences.showGuide()) {
            startActivity(Intent(this, OnBoardingActivity::class.java))
        }

        // Favorite star info (appears only once)
        if (preferences.showStarInfo()) {
            // The flag is cleared before the dialog is shown, so it appears on the first launch
            // only.
            preferences.setShowStarInfo(false)
            AlertDialog.Builder(this)
                .setMessage(com.evmetec.lib.R.string.favorite_info)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show()
        }

        // Delete old beverages usage data
        DeleteOldUsageTask(this).execute()

        // Ads consent
        consentAdsHelper.checkAdsConsent()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on every destination change, so the interstitial check happens both on resume
        // and on navigation.
        adsUtil.checkInterstitialAd()
    }

    override fun onDestroy() {
        timerUtil.release()
        super.onDestroy()
    }

    @Deprecated("")
    override fun onBackPressed() {
        // Close drawer if opened. Otherwise navigate back up
        if (binding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // Move to home fragment
            if (selectedFragment == homeFragment) {
                // Back from any other destination goes straight to the home destination instead of
                // popping the back stack, so only home can close the activity.
                finish()
            } else {
                navigate(homeFragment)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate menu appropriate to each fragment
        when (selectedFragment) {
            // Destinations without a branch here get an empty menu, and returning true still shows
            // that empty menu.
            R.id.nav_beverages -> {
                menuInflater.inflate(R.menu.beverages_menu, menu)
                setSearchView(menu)
            }
            R.id.nav_custom_beverages -> {
                menuInflater.inflate(R.menu.custom_beverages_list_menu, menu)
                setSearchView(menu)
            }
            R.id.nav_level -> {
                menuInflater.inflate(R.menu.timer_menu, menu)
                // The timer menu gets its toggle states from timerUtil rather than from the menu
                // resource.
                timerUtil.setTimerMenuOptions(menu)
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> helper.showCustomBeverageInfoDialog()
            R.id.action_bip -> timerUtil.toggleBipStatus(item)
            R.id.action_vibrate -> timerUtil.toggleVibrateStatus(item)
        }
        // Items handled above still fall through to super, which is where the drawer toggle and
        // other items get processed.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.navigatorFragmentMain)
        // With the drawer configuration, up on a top-level destination opens the drawer; the
        // fallback listener returns false, so super is tried when navigateUp fails.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    override fun onImportDataFinish(success: Boolean) {
        if (success) {
            // Only the beverages list is refreshed after a successful import, using the current
            // search text; on failure nothing is reloaded.
            beveragesViewModel.set(searchView?.query?.toString())
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        selectedFragment = destination.id
        // Forces onCreateOptionsMenu to run again so the menu matches the new destination.
        invalidateOptionsMenu()
        adsUtil.checkInterstitialAd()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Navigate to selected fragment
        if (item.itemId != selectedFragment) {
            // Delay the fragment navigation
            fragmentHandler.postDelayed({ navigate(item.itemId) }, 300)
        }

        // Close drawer
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        // Returning false means this listener does not mark the tapped item as selected.
        return false
    }

    /**
     * The value passed in is a drawer menu item id, so those ids must match destination ids in the
     * nav graph.
     */
    private fun navigate(fragment: Int) {
        val navController = findNavController(R.id.navigatorFragmentMain)
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        navController.navigate(fragment, null, options)
    }

    private fun initDrawer() {
        // Instantiate views
        val drawerLayout = binding.drawerLayout
        val navigationView = binding.navigationView
        val navController = findNavController(R.id.navigatorFragmentMain)
        // Registering here keeps selectedFragment in step with every navigation, including up and
        // drawer taps.
        navController.addOnDestinationChangedListener(this)

        // Setup the navigation drawer
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_beverages,
                R.id.nav_level,
                R.id.nav_usage,
                R.id.nav_custom_beverages,
                R.id.nav_settings,
                R.id.nav_export_import,
                R.id.nav_about
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener {
                // Returning false lets onSupportNavigateUp fall back to super when there is
                // nowhere to go up to.
                false
            }
            .build()

        // Setup the toolbar with the navigation controller
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Setup the menu with navigation controller
        navigationView.setupWithNavController(navController)

        // Listen to menu item selections
        navigationView.setNavigationItemSelectedListener(this)
    }

    private fun checkExtrasToImport() {
        // An incoming export string turns off onboarding before onCreate checks the guide flag, so
        // an import launch skips the guide.
        intent.extras?.getString(Constants.EXPORT_DATA)?.let {
            // Skip the onboarding guide
            preferences.setShowGuide(false)

            // Import data
            ImportDataTask(this, this).execute(it)
        }
    }

    private fun setSearchView(menu: Menu) {
        searchView = menu.findItem(R.id.action_search)?.actionView as SearchView

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                // Each keystroke restarts a 500 ms timer. For example, typing three letters
                // quickly runs a single search 500 ms after the last one.
                executeSearch(500)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing extra because typing already triggered the search.
                return false
            }
        })

        searchView?.setOnCloseListener {
            // Closing searches immediately with delay 0, so the list goes back to unfiltered
            // without waiting.
            executeSearch()
            // Returning false keeps the SearchView's default close behavior of clearing and
            // collapsing.
            false
        }
    }

    private fun executeSearch(delay: Long = 0) {
        // Clears every pending search, so only the most recently posted one can run.
        searchHandler.removeCallbacksAndMessages(null)
        searchHandler.postDelayed({
            // Only the two list destinations react; on any other destination the posted search
            // does nothing.
            when (selectedFragment) {
                R.id.nav_beverages -> beveragesViewModel.set(searchView?.query?.toString())
                R.id.nav_custom_beverages -> customBeveragesViewModel.set(searchView?.query?.toString())
            }
        }, delay)
    }
}
