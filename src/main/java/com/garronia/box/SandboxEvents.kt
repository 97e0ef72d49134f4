package com.garronia.box

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The sandbox's permission answers (the OBB and data folders, installing unknown apps), posted
 * under these keys when the user comes back from granting them.
 */
object SandboxPermissionHelper {
    const val OBB_DIR = "sandbox_obb_dir_permission"
    const val INSTALL = "sandbox_install_permission"
    const val DATA_DIR = "sandbox_data_dir_permission"

    /** -1: no OBB folder access, so the account data is fetched again; 0: granted. */
    fun observeObbDirPermission(owner: LifecycleOwner, block: (Int) -> Unit) =
        LiveEventBus.get<Int>(OBB_DIR).observe(owner) { block(it) }

    fun observeInstallPermission(owner: LifecycleOwner, block: (Boolean) -> Unit) =
        LiveEventBus.get<Boolean>(INSTALL).observe(owner) { block(it) }

    fun observeDataDirPermission(owner: LifecycleOwner, block: (Boolean) -> Unit) =
        LiveEventBus.get<Boolean>(DATA_DIR).observe(owner) { block(it) }
}

/** The sandbox game's state changes and the retry asked for on its failure dialog. */
object SandBoxListener {
    const val RETRY = "sandbox_retry"
    const val STATE = "sandbox_state"

    fun setOnRetryListener(owner: LifecycleOwner, block: (Int) -> Unit) =
        LiveEventBus.get<Int>(RETRY).observe(owner) { block(it) }

    fun setOnStateListener(owner: LifecycleOwner, block: (Int) -> Unit) =
        LiveEventBus.get<Int>(STATE).observe(owner) { block(it) }
}
