/*
 * Lets the user pick a country from a fixed local list, showing only the countries the server
 * reports as open. initEvent observes the view model's country data and rebuilds
 * mCountryDataListsNet from the open IDs. It then pre-selects the server's default and wires
 * single-choice taps before firing the request. The bottom button opens a confirm dialog for the
 * selected entry. Confirming stores the choice in the app cache and device info, switches
 * language, and routes to the home page. The adapter was built on the same MutableList, so the
 * screen updates by mutating that list and notifying the adapter.
 */
package com.quamedex.modulehome.ui.country

import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.quamedex.entity.ChoiceCountryVO
import com.quamedex.libbase.cache.getAppCache
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.HighRiskSDKInitUtil
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.utils.LanguageUtil
import com.quamedex.modulehome.R
import com.quamedex.modulehome.adapter.ChoiceCountryAdapter
import com.quamedex.modulehome.databinding.ActivityChoiceCountryBinding
import com.quamedex.modulehome.databinding.DialogChoiceCountryBinding
import com.quamedex.modulehome.ui.HomeTabVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 选择国家页面
 */
class ChoiceCountryActivity : BaseAppCompatActivity<HomeTabVM, ActivityChoiceCountryBinding>() {

    val TAG: String = "choice-Country"

    // 本地国家数据列表
    private val allCountries = listOf(
        ChoiceCountryVO("Vietnam", "251", "4308", "3", "vi", "VN", false, R.drawable.country_vietnam),
        ChoiceCountryVO(
            "Indonesia",
            "111",
            "4408",
            "4",
            "vi",
            "ID",
            false,
            R.drawable.country_yinni
        ),
        ChoiceCountryVO(
            "Thailand",
            "227",
            "4508",
            "5",
            "vi",
            "TH",
            false,
            R.drawable.country_thailand
        ),
        ChoiceCountryVO(
            "Malay",
            "167",
            "4608",
            "6",
            "ms",
            "MY",
            false,
            R.drawable.country_yinni
        ),
        ChoiceCountryVO(
            "Philippines",
            "201",
            "4708",
            "7",
            "vi",
            "PH",
            false,
            R.drawable.country_philippines
        ),
        ChoiceCountryVO(
            "India",
            "113",
            "41008",
            "10",
            "vi",
            "IN",
            false,
            R.drawable.country_yindu
        )
    )

    // 返回 ViewBinding
    override fun getViewBinding(): ActivityChoiceCountryBinding {
        return ActivityChoiceCountryBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // 监听国家列表结果
        viewModel.countryData().observe(this) { data ->
            // 按开放的国家筛选本地国家列表
            mCountryDataListsNet.clear()
            // Each open entry is matched against allCountries by countryId, so the result follows
            // the server's order. IDs with no local entry add nothing, and a repeated open ID adds
            // the same object twice. Example: open IDs ["227", "251"] give Thailand, then Vietnam.
            data?.countryIdsOpen?.let { openList ->
                openList.forEach { item ->
                    val countries =
                        allCountries.filter { localItem -> localItem.countryId == item.countryId }
                    mCountryDataListsNet.addAll(countries)
                }
            }
            // Setting the adapter again on every emission makes the RecyclerView rebind from the
            // refilled list, even when no default is selected below.
            binding.recyclerCountry.adapter = choiceCountryAdapter

            // 设置默认选中
            data?.countryIdOpen?.let { openItem ->
                mCountryDataListsNet.firstOrNull { it.countryId == openItem.countryId }
                    ?.let { firstOpen ->
                        firstOpen.isSelect = true
                        // The adapter is only notified here when the server's default ID is
                        // present in the filtered list; otherwise nothing starts selected.
                        choiceCountryAdapter.notifyDataSetChanged()
                    }
            }

            // The listener is replaced on each emission. Clearing every flag before setting the
            // tapped one keeps at most one entry selected.
            choiceCountryAdapter.setOnItemClickListener { adapter, _, position ->
                mCountryDataListsNet.map {
                    it.isSelect = false
                }
                mCountryDataListsNet[position].isSelect = true
                adapter.notifyDataSetChanged()
            }
        }
        // 执行请求
        viewModel.requestCountryData()
    }

    // 弹窗确认
    private fun showSureDialog() {
        // The list is empty before the first response arrives, or when no open ID matched a local
        // country.
        if (mCountryDataListsNet.isEmpty()) {
            showNonEmptyToast("Please select country")
            return
        }
        // With entries shown but none selected, the dialog is silently skipped.
        val findCountry = mCountryDataListsNet.firstOrNull { it.isSelect }
            ?: return
        val dialogSelf = MaterialDialog(this).show {
            customView(
                R.layout.dialog_choice_country,
                scrollable = true,
                noVerticalPadding = true
            )
            cornerRadius(res = R.dimen.dp8)
            // 背景透明
            this.view.setBackgroundColor(Color.TRANSPARENT)
        }
        val dialogBinding = DialogChoiceCountryBinding.bind(dialogSelf.getCustomView())
        dialogBinding.textCountryName.text = findCountry.name
        dialogBinding.imageCountryIcon.setImageResource(findCountry.countryIcon)
        // Confirming writes the cache keys and device info before the language switch and
        // navigation. Note that setAppToken receives addFrom and setAppSecret receives languageId.
        dialogBinding.buttonSure.singleClick {
            getAppCache().put("is_country_selected", true)
            getAppCache().put("select_countryId", findCountry.countryId)
            getAppCache().put("select_languageId", findCountry.languageId)
            getAppCache().put("select_addFrom", findCountry.addFrom)
            AppComponent.deviceInfo.setCountryId(findCountry.countryId)
            AppComponent.deviceInfo.setAppToken(findCountry.addFrom)
            AppComponent.deviceInfo.setAppSecret(findCountry.languageId)
            LanguageUtil.switchLanguage(
                findCountry.language,
                findCountry.languageCountryId,
                this@ChoiceCountryActivity
            )
            initAndNavigateHome()
        }
        // Reselect only closes the dialog, so the current selection stays as it is.
        dialogBinding.buttonReselect.singleClick {
            dialogSelf.dismiss()
        }
    }

    /**
     * The close-event observer is registered before navigating. That way this activity finishes,
     * with the close animation, once the home page posts home_splash_door_close. linkUri and the
     * launching intent's extras are forwarded to the home route.
     */
    private fun initAndNavigateHome() {
        HighRiskSDKInitUtil.initWhenSplashFinish(applicationContext)
        val activity = this@ChoiceCountryActivity
        LiveEventBus.get("home_splash_door_close", Boolean::class.java).observe(activity) {
            activity.finish()
            activity.overridePendingTransition(-1, R.anim.launch_advert_close)
        }
        ARouter.getInstance().build("/home/app_homepage")
            .withBoolean("from_splash", true)
            .withParcelable("linkUri", intent.getParcelableExtra("linkUri"))
            .withBundle("fcmExtra", intent.extras)
            .withTransition(0, 0)
            .navigation(this)
    }

    override fun initView() {
        super.initView()

        binding.titleBar.setup(null)
        binding.buttonSure.singleClick {
            showSureDialog()
        }
    }

    /**
     * Property initializers run in textual order, so this list must stay declared above the
     * adapter that is constructed from it.
     */
    val mCountryDataListsNet: MutableList<ChoiceCountryVO> = ArrayList()

    // Adapter 初始化
    val choiceCountryAdapter: ChoiceCountryAdapter = ChoiceCountryAdapter(mCountryDataListsNet)

    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        is_M_LightMode: Boolean,
        color: Int
    ) {
        // The incoming flags are ignored: the status bar is always hidden in light mode, and only
        // the color is passed through.
        super.setStatusBarStyle(true, true, color)
    }
}
