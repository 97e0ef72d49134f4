// A stand-in for Skeleton (com.ethanhua:skeleton), not served on Maven Central: while a list loads,
// its RecyclerView shows placeholder rows of a layout; hide() puts the real adapter back.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

object Skeleton {
    @JvmStatic fun bind(recyclerView: RecyclerView) = RecyclerViewSkeletonScreen.Builder(recyclerView)
}

interface SkeletonScreen {
    fun show()
    fun hide()
}

class RecyclerViewSkeletonScreen private constructor(private val builder: Builder) : SkeletonScreen {

    private val placeholders = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = builder.count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(builder.layout, parent, false)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    override fun show() {
        builder.recyclerView.adapter = placeholders
        builder.recyclerView.suppressLayout(builder.frozen)
    }

    override fun hide() {
        builder.recyclerView.suppressLayout(false)
        builder.recyclerView.adapter = builder.actual
    }

    class Builder(internal val recyclerView: RecyclerView) {
        internal var actual: RecyclerView.Adapter<*>? = null
        internal var layout = 0
        internal var count = 10
        internal var frozen = true

        fun adapter(adapter: RecyclerView.Adapter<*>) = apply { actual = adapter }
        fun shimmer(shimmer: Boolean) = this
        fun angle(angle: Int) = this
        fun frozen(frozen: Boolean) = apply { this.frozen = frozen }
        fun duration(millis: Int) = this
        fun color(colorRes: Int) = this
        fun count(count: Int) = apply { this.count = count }
        fun load(layout: Int) = apply { this.layout = layout }
        fun show(): RecyclerViewSkeletonScreen = RecyclerViewSkeletonScreen(this).also { it.show() }
    }
}
