package soo.project.Symbols

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.symbols.AppKind
import app.symbols.LoadJaSearchEntries
import app.symbols.LoadKoEsSearchEntries
import app.symbols.SymbolActions
import app.symbols.SymbolHandler
import app.symbols.ThemeContent
import app.symbols.rememberReadonlyTextToolbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.AppThemeController
import app.prefs.SettingsPrefs
import app.store.SymbolStore
import soo.project.Symbols.util.FloatingService
import storage.AppStorage
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    val searchQuery = mutableStateOf("")
    val selectedTab = mutableIntStateOf(0)

    //SymbolsのRxSubscribe
    val compositeDisposable = CompositeDisposable()

    // The database subscription: each observeSymbols call replaces (and disposes) the one before.
    val symbolsSubscription = SerialDisposable().also { compositeDisposable.add(it) }

    //クリップボード
    lateinit var clipboardManager: ClipboardManager

    //タブ一覧
    var tabSettings: java.util.ArrayList<String> = arrayListOf()

    private val isProcessing = AtomicBoolean(false)

    val symbolTables = mutableStateOf(arrayOf<String>())

    lateinit var loadingDialog: ProgressDialog

    lateinit var customSymbolsJob: Job

    /**
     * Plays the exit slide after finishing, mirroring the slide_in set at the start of onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_hold, R.anim.slide_out)
    }

    companion object {
        // The first-start loads, kept across rebuilt screens until they finish.
        private var runningMigration: CompletableJob? = null

        //店舗ページを開く
        fun openInStore(appStoreId: String, activity: MainActivity) {
            // The market: scheme needs an app that handles it; without one, the https store page is
            // opened instead.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appStoreId}")))
            } catch (anfe: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appStoreId}")))
            }
        }
    }

    /**
     * Names are mapped on the IO scheduler and handed to SymbolHandler on the main thread; the
     * subscription replaces the previous one and is kept so onDestroy can dispose it.
     */
    fun observeSymbols() {
        val symbols = AppStorage.getDatabase(App.instance.applicationContext)?.symbolDao()
        symbols?.entriesRx()
            ?.map(SymbolActions.symbolNamesMapper::invoke)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(SymbolHandler(this, 0)::invoke)
            ?.let { symbolsSubscription.set(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //アニメを変更する
        overridePendingTransition(R.anim.slide_in, R.anim.slide_hold)
        super.onCreate(savedInstanceState)

        AppThemeController.apply(this)

        //クリップボード
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        //タブ
        tabSettings = AppStorage.getStringList("tab_setting2")
        // An empty saved list means tabs were never set up, so every AppKind tab is added in enum
        // order.
        if (tabSettings.isEmpty()) {
            // Initialize Tabs
            AppKind.values().forEach { appKind -> tabSettings.add(appKind.key) }
        }

        // Store events are kept in the same CompositeDisposable, so they stop with the symbol
        // subscriptions.
        val storeEvents = SymbolStore.symbolEvents.subscribe(SymbolHandler(this, 4)::invoke)
        compositeDisposable.add(storeEvents)

        // This must be set in onCreate: onDestroy cancels it, and an unset lateinit would throw
        // there.
        customSymbolsJob = Job()

        //データベースを見る
        observeSymbols()

        //インセット適応
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val composeView = ComposeView(this).apply {
            setContent {
                val context = LocalContext.current
                val view = LocalView.current
                val textToolbar = LocalTextToolbar.current
                CompositionLocalProvider(
                    LocalTextToolbar provides rememberReadonlyTextToolbar(
                        context = context,
                        view = view,
                        actual = textToolbar
                    )
                ) {
                    ThemeContent(this@MainActivity, 1)
                }
            }
        }

        setContentView(composeView)
        // Migration 0 loads both the ko/es and the ja entries and records 3; migration 2 reloads
        // only the ja entries and records 3; any other value loads nothing.
        val migrationVersion = SettingsPrefs.prefs.getInt("migration_version", 0)
        loadingDialog = ProgressDialog(this).apply {
            setMessage("Migration running...")
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }
        loadingDialog.show()
        // The loads run as children of this job, so the version is recorded only once every load
        // has finished without failing, and the dialog stays until then. A screen rebuilt while
        // they run (e.g. on rotation) waits for the same job and starts no load again.
        val running = runningMigration?.takeIf { it.isActive }
        val migration = running ?: Job().also { runningMigration = it }
        if (running == null && migrationVersion == 0) {
            // Both loads run concurrently on the IO dispatcher, and this method does not wait for
            // them to finish.
            CoroutineScope(Dispatchers.IO + migration).launch {
                (LoadKoEsSearchEntries(this@MainActivity, null) as suspend CoroutineScope.() -> Any?)(this)
            }
            CoroutineScope(Dispatchers.IO + migration).launch {
                (LoadJaSearchEntries(this@MainActivity, null) as suspend CoroutineScope.() -> Any?)(this)
            }
            migration.invokeOnCompletion { if (it == null) AppStorage.putInt(3, "migration_version") }
        } else if (running == null && migrationVersion == 2) {
            CoroutineScope(Dispatchers.IO + migration).launch {
                (LoadJaSearchEntries(this@MainActivity, null) as suspend CoroutineScope.() -> Any?)(this)
            }
            migration.invokeOnCompletion { if (it == null) AppStorage.putInt(3, "migration_version") }
        }
        migration.complete()
        lifecycleScope.launch { migration.join(); loadingDialog.dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every Rx subscription added in onCreate and observeSymbols.
        compositeDisposable.dispose()
        customSymbolsJob.cancel()
        // A rebuilt screen shows its own dialog while the loads go on.
        loadingDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        observeSymbols()
    }

    override fun onStop() {
        super.onStop()
        val floatingMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("floating", false)
        if (floatingMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startService(Intent(this, FloatingService::class.java))
        }
    }
}
