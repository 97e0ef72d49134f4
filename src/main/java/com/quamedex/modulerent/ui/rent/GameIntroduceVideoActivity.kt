package com.quamedex.modulerent.ui.rent

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quamedex.libcommon.widget.videoview.CommonVideoPlayer
import com.quamedex.modulerent.R
import com.shuyu.gsyvideoplayer.GSYVideoManager

/** Plays one introduction video of a game (extras "title" and "url") from the seat detail page. */
class GameIntroduceVideoActivity : AppCompatActivity() {
    private lateinit var player: CommonVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rent_activity_game_introduce_video)
        findViewById<TextView>(R.id.tvVideoTitle).text = intent.getStringExtra("title").orEmpty()
        findViewById<ImageView>(R.id.ivVideoBack).setOnClickListener { finish() }
        player = findViewById(R.id.introVideo)
        player.setUp(intent.getStringExtra("url"), true, intent.getStringExtra("title"))
        player.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
