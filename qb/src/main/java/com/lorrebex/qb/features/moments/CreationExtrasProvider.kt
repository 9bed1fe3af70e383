/*
 * Supplies CreationExtras for view model creation: the caller's provider result when the provider
 * exists and returns non-null, otherwise the activity's default extras.
 */
package com.lorrebex.qb.features.moments

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(
    private val provider: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = provider?.invoke() ?: activity.defaultViewModelCreationExtras
}
