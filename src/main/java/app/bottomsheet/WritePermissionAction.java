/*
 * Action tied to a player controls dialog: variant 0 sets up the frameC control's enabled state,
 * look and click handler, and any other variant inflates a PlayerSheetBinding with the dialog's
 * layout inflater.
 */
package app.bottomsheet;

import android.view.View;

import com.galraro.data.authentication.model.AuthenticationToken;

import app.binding.PlayerSheetBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import sync.SyncDependencies;
import app.helpers.ViewUtils;

public final class WritePermissionAction implements Function0 {
   public final int variant;
   public final PlayerControlsDialog field;

   public WritePermissionAction(final PlayerControlsDialog field, final int variant) {
      this.variant = variant;
      this.field = field;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            PlayerControlsDialog dialog = this.field;
            View button = dialog.getBinding().frameC;
            boolean offline = ((SyncDependencies) dialog.getPresenter().dependencies).network.isOffline();
            // The control is enabled only when the network is not offline and an authentication
            // token exists that grants playlist write rights; a null token counts as no right, and
            // the token is not read while offline.
            boolean enabled = false;
            if (!offline) {
               AuthenticationToken token = ((SyncDependencies) dialog.getPresenter().dependencies).authentication.getToken();
               if (token != null ? token.getHasPlaylistWriteRight() : false) {
                  enabled = true;
               }
            }

            button.setEnabled(enabled);
            // Alpha follows the enabled state just set: full opacity when enabled, half when
            // disabled.
            dialog.getBinding().frameC.setAlpha(dialog.getBinding().frameC.isEnabled() ? 1.0F : 0.5F);
            // The click handler is attached whichever way the enabled check went.
            ViewUtils.onClick(dialog.getBinding().frameC, new PlayerControlClickCoroutine(dialog, null, 1));
            return Unit.INSTANCE;
         }
         default:
            return PlayerSheetBinding.inflate(this.field.getLayoutInflater());
      }
   }
}
