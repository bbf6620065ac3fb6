package ro.miledex.frecventa.auto

import android.os.Build

import expo.modules.kotlin.modules.ModuleDefinitionBuilder

// Package name of the app store that installed this app, or null when it can't be read.
internal class InstallerFunction(
  private val moduleDefinition: ModuleDefinitionBuilder,
  private val module: RadioAutoModule,
) : Function1<Array<out Any?>, Any?> {
  /**
   * Any lookup failure becomes null.
   */
  override fun invoke(args: Array<out Any?>): Any? = runCatching {
    // getInstallSourceInfo exists from API 30; older releases use the deprecated call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      module.ctx.packageManager.getInstallSourceInfo(module.ctx.packageName).installingPackageName
    } else {
      @Suppress("DEPRECATION")
      module.ctx.packageManager.getInstallerPackageName(module.ctx.packageName)
    }
  }.getOrNull()
}
