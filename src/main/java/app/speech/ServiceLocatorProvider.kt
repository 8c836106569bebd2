/*
 * Resolves an activity-scoped view model through Koin each time it is invoked: branch 0 yields a
 * LoginViewModel, and any other branch yields a FennoDexViewModel.
 */
package app.speech

import androidx.activity.ComponentActivity
import app.auth.LoginViewModel
import fennodex.home.FennoDexViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ServiceLocatorProvider(
    private val owner: ComponentActivity,
    private val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
        0 -> owner.getViewModel<LoginViewModel>()
        else -> owner.getViewModel<FennoDexViewModel>()
    }
}
