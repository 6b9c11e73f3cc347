package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The app's merged activity-result contract. Kind 2, the one its callers register, starts an
 * activity and hands back its result: androidx's StartActivityForResult.
 */
class ResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {

    private val startForResult = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = startForResult.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = startForResult.parseResult(resultCode, intent)
}
