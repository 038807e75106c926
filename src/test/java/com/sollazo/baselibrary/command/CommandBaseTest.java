/*
 * Checks that a CommandBase whose Execute throws never runs its finish operation. It does so
 * whether the failure shows an error dialog or, with showError off, stays silent. fallar runs each
 * command in a bare ActivityBase and waits for the AsyncTask itself to finish, not for the finish
 * callback.
 */
package com.sollazo.baselibrary.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.misavik.verdnaturaventas.Esperar;
import com.sollazo.baselibrary.ActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommandBaseTest {

    /**
     * Set only by the onFinished callback, so it stays false unless a command is treated as a
     * success.
     */
    private boolean terminado;

    /** Runs a command that fails and checks that its finish operation never ran. */
    private void fallar(CommandBase command) {
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        command.setOnFinished(c -> terminado = true);
        activity.execute(command);
        // The wait is on the AsyncTask status because onFinished must not run here and so cannot
        // signal the end.
        Esperar.hasta(() -> command.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(terminado);
    }

    /** A command that fails with an empty message shows the error notice and never runs its finish operation. */
    @Test
    public void falloSinMensajeNoEsExito() {
        fallar(new CommandBase() {
            @Override
            protected void Execute() {
                // An empty message still counts as a failure, and the error dialog is shown
                // anyway.
                throw new IllegalStateException("");
            }
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A failed command that shows no error still never runs its finish operation. */
    @Test
    public void falloSinAvisoNoEsExito() {
        fallar(new CommandBase() {
            {
                // The instance initializer turns off the error notice before the command runs.
                showError = false;
            }

            @Override
            protected void Execute() {
                throw new IllegalStateException("fallo");
            }
        });
        // With showError off, no dialog of any kind is created.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
