package com.galraro.presentation.productlist.view

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher

/**
 * Results of the screens the product list opens; kind picks the branch. 16: an album or playlist
 * page came back with "updated_product_id" (the product left the user's collection), so a personal
 * list drops it.
 */
class ProductListResultCallback(private val activity: ProductListActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            16 -> {
                val productId = result.data?.getIntExtra("updated_product_id", -1) ?: -1
                ProductListActivity.removeProductIfVisible(activity, productId)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}

/** androidx's registerForActivityResult with the callback first, as the product list calls it. */
fun ComponentActivity.registerForResult(
    callback: ActivityResultCallback<ActivityResult>,
    contract: ActivityResultContract<Intent, ActivityResult>
): ActivityResultLauncher<Intent> = registerForActivityResult(contract, callback)
