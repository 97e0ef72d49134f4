package com.quamedex.autologin.qrscan.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.qrcode.EnvResetHelper
import com.quamedex.autologin.qrscan.R
import com.quamedex.autologin.qrscan.databinding.QsActivityGuidflshBinding
import com.luck.picture.lib.tools.SPUtils

class ScanUsageGuideActivity : AppCompatActivity() {
    private var pageIndex: Int = 0

    private lateinit var binding: QsActivityGuidflshBinding

    /**
     * Each click moves one page on; a click on the last page pushes pageIndex to listPic.size and
     * closes the guide.
     */
    private fun onNextClicked(listPic: ArrayList<Int>, v: View?) {
        pageIndex++
        if (pageIndex < listPic.size) {
            binding.viewPager.currentItem = pageIndex
        } else {
            finish()
        }
    }

    private fun onCloseClicked(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView below; window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = QsActivityGuidflshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val attributes = this.window.attributes
        // The window is the full display height and 100 px wider than the display, e.g. 1080 wide
        // gives 1180.
        attributes.height = windowManager.defaultDisplay.height * 1
        attributes.width = windowManager.defaultDisplay.width * 1 + 100
        window.attributes = attributes

        // The close button stays hidden the first time the guide is shown
        var firstU = true
        // A missing key reads as true, so the guide counts as first-time until onDestroy stores
        // false.
        if (SPUtils.getInstance().getBoolean("first_in_scan_guide", firstU)) {
            binding.btnClose.visibility = View.GONE
        } else {
            binding.btnClose.visibility = View.VISIBLE
        }

        //判断并规定图片
        val listPic = ArrayList<Int>()
        val country = intent.getStringExtra("country")
        val nextTitle: String
        val stepTitle: String
        val lastTitle: String
        //region
        when (country) {
            //印尼
            "4" -> {
                listPic.add(R.drawable.guide_in_step_1)
                listPic.add(R.drawable.guide_in_step_2)
                listPic.add(R.drawable.guide_in_step_3)
                listPic.add(R.drawable.guide_in_step_4)

                stepTitle = "Panduan scan barcode"
                nextTitle = "Selanjutnya"
                lastTitle = "Paham"
            }
            //越南
            "3" -> {
                listPic.add(R.drawable.guide_vn_step_1)
                listPic.add(R.drawable.guide_vn_step_2)
                listPic.add(R.drawable.guide_vn_step_3)
                listPic.add(R.drawable.guide_vn_step_4)
                stepTitle = "Hướng dẫn quét mã"
                nextTitle = "Bước tiếp theo"
                lastTitle = "Tôi biết rồi"
            }
            //泰国
            "5" -> {
                listPic.add(R.drawable.guide_t_step_1)
                listPic.add(R.drawable.guide_t_step_2)
                listPic.add(R.drawable.guide_t_step_3)
                listPic.add(R.drawable.guide_t_step_4)

                stepTitle = "คู่มือการเข้าสู่ระบบสแกนรหัส"
                nextTitle = "ขั้นตอนต่อไป"
                lastTitle = "ฉันทราบแล้ว"
            }
            // Any other country falls back to the Thai guide
            else -> {
                listPic.add(R.drawable.guide_t_step_1)
                listPic.add(R.drawable.guide_t_step_2)
                listPic.add(R.drawable.guide_t_step_3)
                listPic.add(R.drawable.guide_t_step_4)

                stepTitle = "คู่มือการเข้าสู่ระบบสแกนรหัส"
                nextTitle = "ขั้นตอนต่อไป"
                lastTitle = "ฉันทราบแล้ว"
            }
        }
        //endregion

        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.viewPager.adapter = UpperGuidAdapter(listPic)

        // Starts as "step title  1/4", since every branch above adds four pictures.
        binding.tvTitle.text = "$stepTitle  ${pageIndex + 1}/${listPic.size}"
        binding.btnNext.setOnClickListener {
            onNextClicked(listPic, it)
        }

        binding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // This also fires while dragging, so pageIndex follows swipes and the next click
                // continues from the visible page.
                pageIndex = position
                // The last page swaps the button label to lastTitle, because the next click there
                // finishes the activity.
                if (position == listPic.size - 1) {
                    binding.btnNext.text = lastTitle
                } else {
                    binding.btnNext.text = nextTitle
                }
                binding.tvTitle.text = "$stepTitle  ${pageIndex + 1}/${listPic.size}"

            }
        })
    }

    override fun onDestroy() {
        // Also runs when the activity is recreated, so the close button shows from then on.
        SPUtils.getInstance().put("first_in_scan_guide", false)
        EnvResetHelper.reset(this, ".fl.env.reset")
        super.onDestroy()
    }


    /**
     * With the close button hidden on first use, stepping through every page is then the only way
     * out.
     */
    override fun onBackPressed() {
        // Back presses are ignored
    }


}
