package com.quamedex.moduleorder.ui.detail

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quamedex.entity.OrderResultVO

/** Why ordering is limited for the account (extra "data", the refused order's result). */
class AccountSecurityInstructionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra("data") as? OrderResultVO
        setContentView(TextView(this).apply { text = data?.banContent.orEmpty() })
    }
}
