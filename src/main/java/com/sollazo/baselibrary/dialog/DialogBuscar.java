/*
 * Builds a title-less, full-width search dialog from the dialog_buscar layout and connects its
 * icon, text field and result list to the owning ActivityBase. Every text change calls
 * autocompletarDialog with this dialog, and the activity answers by passing matches to
 * setResultados. Submitting from the keyboard or picking a result first dismisses the dialog and
 * then calls buscar or clickItemDialogBuscar. The icon only reports that it was clicked, and the
 * activity decides what happens next.
 */
package com.sollazo.baselibrary.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollazo.baselibrary.ActivityBase;
import com.sollazo.baselibrary.MyApplication;
import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.model.ResultadoBusqueda;

import java.util.List;

/**
 * Dialogo de busqueda: texto, lista de resultados e icono (voz por defecto). Pasa a la actividad
 * cada cambio de texto, el resultado pulsado, la busqueda escrita y la pulsacion del icono.
 */
public class DialogBuscar extends Dialog {

    private ActivityBase activity;
    private int imagenId;
    private EditText edtBuscar;
    private ListView lstResultados;

    public DialogBuscar(ActivityBase activity) {
        // With no icon id given, the platform's ic_btn_speak_now drawable is used.
        this(activity, android.R.drawable.ic_btn_speak_now);
    }

    public DialogBuscar(final ActivityBase activity, int imagenId) {
        super(activity);
        this.activity = activity;
        this.imagenId = imagenId;
        // requestWindowFeature has to run before setContentView, or the platform throws; setLayout
        // then stretches the window to the screen width.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buscar);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        edtBuscar = (EditText) findViewById(R.id.edittext_dialog_buscar);
        lstResultados = (ListView) findViewById(R.id.listview_dialog_buscar);
        ImageView imagen = (ImageView) findViewById(R.id.imageview_dialog_buscar);
        imagen.setImageResource(imagenId);

        imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clickImagenDialog(DialogBuscar.this);
            }
        });

        edtBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including each keystroke and any programmatic setText,
                // so the activity sees every partial query.
                activity.autocompletarDialog(s.toString(), DialogBuscar.this);
            }
        });

        edtBuscar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action counts as a search, whatever its actionId; the dialog closes
                // before buscar runs, and returning true consumes the action.
                dismiss();
                activity.buscar(v.getText().toString());
                return true;
            }
        });

        lstResultados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // setResultados fills the list with ResultadoBusqueda items, so the cast holds for
                // its rows.
                activity.clickItemDialogBuscar((ResultadoBusqueda) parent.getItemAtPosition(position));
            }
        });
    }

    public int getImagenId() {
        return imagenId;
    }

    public EditText getEdtBuscar() {
        return edtBuscar;
    }

    /**
     * Each call replaces the adapter, so the list shows exactly the given results. Rows are
     * inflated fresh every time and convertView is never reused.
     */
    public void setResultados(List<ResultadoBusqueda> resultados) {
        lstResultados.setAdapter(new ArrayAdapter<ResultadoBusqueda>(getContext(), R.layout.item_dialog_buscar, resultados) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = getLayoutInflater().inflate(R.layout.item_dialog_buscar, parent, false);
                ResultadoBusqueda resultado = getItem(position);
                ((TextView) view.findViewById(R.id.textview_item_dialog_buscar)).setText(resultado.getNombre());
                ImageView imagen = (ImageView) view.findViewById(R.id.imageview_item_dialog_buscar);
                // Los clientes no tienen imagen.
                if (resultado.getUrl() == null) {
                    // Only a null url hides the image; any non-null url, even an empty one, goes
                    // to MyApplication.downloadImg with no transform.
                    imagen.setVisibility(View.GONE);
                } else {
                    MyApplication.downloadImg(resultado.getUrl(), imagen, MyApplication.TRANSFORM_NONE);
                }
                return view;
            }
        });
    }
}
