/*
 * Shows the lines of one received order as a list in which tapping a line toggles its ok flag. It
 * keeps those flags in a recovery list stored in a file under the RECUPERACION key. loadArgs reads
 * the order, loads the stored list and copies its saved flags onto the matching order lines. Each
 * tap copies the order's flags back into the stored list. When the view is destroyed, the list is
 * date-stamped and saved, and CmdCheckMovimientos runs on the order's lines.
 */
package com.misavik.verdnaturaventas.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.components.TextViewRoboto;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.adapter.AdapterEnviosLineas;
import com.misavik.verdnaturaventas.command.CmdCheckMovimientos;
import com.misavik.verdnaturaventas.core.DateControll;
import com.misavik.verdnaturaventas.core.FileManager;
import com.misavik.verdnaturaventas.model.TicketRecepcion;
import com.misavik.verdnaturaventas.model.TicketRecepcionLineasTags;

import java.util.ArrayList;
import java.util.List;

public class FragmentLineasPedido extends FragmentBase {


    public static final String PEDIDO = "PEDIDO";
    public static final String RECUPERACION = "RECUPERACION";

    private RecyclerView lstLineas;
    private TicketRecepcion pedido;
    private DateControll dateControll = new DateControll();
    private TextViewRoboto txtCabecera;
    private List<TicketRecepcionLineasTags> lineasRecuperadas;

    @Override
    protected void loadArgs(Bundle args) {
        super.loadArgs(args);

        this.pedido = (TicketRecepcion) args.getParcelable(PEDIDO);
        
        // loadPedidos must run before markLine so lineasRecuperadas is never null there. With
        // addarray false, saved flags are only copied onto the order lines and nothing is
        // appended.
        loadPedidos();
        
        markLine(lineasRecuperadas, pedido.getLineas(), false);

    }

   

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the order under the same PEDIDO key that loadArgs reads from its bundle.
        outState.putParcelable(PEDIDO, this.pedido);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_listado_pedidos, container, false);

        lstLineas = (RecyclerView) rootView.findViewById(R.id.listview_fragment_listado_pedidos_listado);
        txtCabecera = (TextViewRoboto) rootView.findViewById(R.id.textview_fragment_listado_pedidos_cabecera);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtCabecera.setText(getActivity().getResources().getString(R.string.fragment_listado_pedidos_recivira).toLowerCase());
        txtCabecera.setTypeface("Roboto-Thin.ttf");

        setAdapter();


    }

    public void setAdapter() {
        final AdapterEnviosLineas adaptador = new AdapterEnviosLineas(activity, pedido.getLineas());

        adaptador.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The clicked row view is mapped back to its adapter position, which
                        // indexes the list given to the adapter, the order's own lines.
                        int posicion = lstLineas.getChildAdapterPosition(v);
                        TicketRecepcionLineasTags tick = adaptador.getItem(posicion);
                        tick.setOk(!tick.isOk());
                        adaptador.notifyDataSetChanged();
                       // Pushes the order's flags into the recovery list and appends lines it
                       // doesn't hold yet, so a toggle is kept for the save in onDestroyView.
                       markLine(pedido.getLineas(), lineasRecuperadas, true);

                    }
                }
        );

        setListControllerLayout(lstLineas);
        lstLineas.setAdapter(adaptador);
        lstLineas.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        lstLineas.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Marca la linea que recivimos en el recuerado
     */
    public void markLine(List<TicketRecepcionLineasTags> lineasOrigen, List<TicketRecepcionLineasTags> lineasDestino, boolean addarray){

        boolean contiene;

        // Lines match by movement id: for each origin line, the first destination line with the
        // same getId_Movimiento takes its ok flag. With addarray true, an origin line with no
        // match is appended to lineasRecuperadas, not to lineasDestino. For example, order lines
        // with ids 5 and 7 against a stored list holding only 5 update 5 and append 7.
        for (TicketRecepcionLineasTags linea:lineasOrigen){

            contiene = false;


            for (TicketRecepcionLineasTags pediLinea:lineasDestino){
                if (linea.getId_Movimiento()==pediLinea.getId_Movimiento()){
                    pediLinea.setOk(linea.isOk());
                    contiene = true;
                    break;
                }
            }

            if (!contiene && addarray){
                lineasRecuperadas.add(linea);
            }

        }


    }



    public void loadPedidos(){
        try {
            // A missing file (null) and any exception while reading both leave an empty list, so
            // the screen still opens, just without saved flags.
            lineasRecuperadas = FileManager.recuperarFicheroLista(RECUPERACION, TicketRecepcionLineasTags.class, activity);
            if (lineasRecuperadas==null){
                lineasRecuperadas = new ArrayList<>();
            }
        }catch (Exception e){
            lineasRecuperadas = new ArrayList<>();
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for (TicketRecepcionLineasTags linea: lineasRecuperadas){

            // Every stored line gets the current formatted date just before the whole list is
            // written back.
            linea.setFechaContar(dateControll.getFormatFecha());

        }
        FileManager.guardarFichero(RECUPERACION, lineasRecuperadas, activity);


        execute(new CmdCheckMovimientos(pedido.getLineas()));
    }
}
