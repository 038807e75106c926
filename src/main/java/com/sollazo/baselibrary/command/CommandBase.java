package com.sollazo.baselibrary.command;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sollazo.baselibrary.ActivityBase;
import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.core.CommandError;
import com.sollazo.baselibrary.core.CommandOperation;
import com.sollazo.baselibrary.core.FacadeException;

/**
 * AsyncTask that runs Execute() off the UI thread. Subclasses report failure by throwing from
 * Execute(); nothing escapes doInBackground, and any exception is turned into errorMessage for
 * onPostExecute.
 */
public class CommandBase extends AsyncTask<ActivityBase,Void,Void>  {

	protected ActivityBase activity;
	private String errorMessage = "";
	private String succesMessage = "";
	private CommandOperation finished;
	private CommandOperation start;
	private CommandError errorManager;
	protected boolean needInternet = true;
	protected boolean showError = true;
	protected String message = "";

	@Override
	protected final Void doInBackground(ActivityBase... activities) {
		// execute() must get at least one activity. Only the first is kept, and it is later used
		// for the dialog and toast on the UI thread.
		activity = activities[0];
		try {

			Execute();

		} catch (FacadeException e1) {
			String message = e1.getMessage();
			// A FacadeException with a null or empty message falls back to toString(), so
			// errorMessage is not left empty and the run still counts as failed.
			if (message != null && message.length() > 0) {
				errorMessage = message;
			} else {
				errorMessage = e1.toString();
			}
		} catch (Exception e) {
			String message = e.getMessage();
			// Any other exception likewise falls back to toString() when its message is null or
			// empty, so the run still counts as failed.
			errorMessage = message != null && message.length() > 0 ? message : e.toString();
		}
		return null;
	}

	/**
	 * Does nothing by default, so a command that does not override it always ends on the success
	 * path.
	 */
	protected void Execute() {

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		Start();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
        // With showError false, a failed run shows no notice, and neither the onFinished operation
        // nor the success toast runs.
        if(!errorMessage.equals("")) {
           if(showError) mostrarAviso();
        }else {
            Finished();
            if(succesMessage.length()>0){
               Toast.makeText(activity, succesMessage, Toast.LENGTH_LONG).show();
            }
        }
	}

	/**
	 * Establecer la operacion a realizar cuando se complete la ejecucion.
	 * 
	 * @param finished
	 */
	public void setOnFinished(CommandOperation finished) {
		this.finished = finished;
	}

	public void setErrorManager(CommandError errorManager) {
		this.errorManager = errorManager;
	}

	/**
	 * Realizar la operacion next cuando se halla completado la operacion en
	 * background.
	 */
	private void Finished() {
		if (finished != null) {
			this.finished.Realice(this);
		}
	}

	/**
	 * Realizar la operacion start cuando se inicie la operacion en background.
	 */
	private void Start() {
		if (start != null) {

			this.start.Realice(this);

		}
	}

	public void setSuccesMessage(String succesMessage) {
		this.succesMessage = succesMessage;
	}

	public boolean isNeedInternet() {
		return needInternet;
	}

    /**
     * Se muestra el aviso con los botones aceptar y reintentar.
     */
    private void mostrarAviso(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage(message);

        // Closes the dialog before handing control to the error manager.
        builder.setPositiveButton(activity.getResources().getString(R.string.aceptar), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
                 dialog.cancel();
                 accept();
             }
        });

        builder.setNegativeButton(activity.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                retry();
            }
        });

        builder.setTitle("Error");
        builder.show();
    }

    //Metodo para reintentar una operacion
    public void retry(){
        // Without an error manager, both buttons only close the dialog.
        if(errorManager!=null){
              errorManager.Retry(this);
        }
    }

    //Metodo para aceptar mensaje de error.
    public void accept(){
        if(errorManager!=null){
            errorManager.Accept(this);
        }
    }
}
