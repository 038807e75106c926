/*
 * Runs at launch and routes the user between screens by swapping fragments. On a fresh start it
 * deletes the saved order file and checks for a stored session. With a logged-in client it opens
 * client selection, registers the phone, checks the app version and writes a push token to
 * Firestore; otherwise it opens login. Device registration and the version check go through the
 * command executor, and their callbacks run when each command finishes. The back handler reads the
 * active fragment to decide between closing the app, returning to the main fragment or popping the
 * back stack.
 */
package com.misavik.verdnaturaventas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.core.CommandOperation;
import com.misavik.verdnaturaventas.command.CmdGetVersion;
import com.misavik.verdnaturaventas.command.CmdRegistrarGCM;
import com.misavik.verdnaturaventas.core.FileManager;
import com.misavik.verdnaturaventas.fragment.FragmentConfigurarPedido;
import com.misavik.verdnaturaventas.fragment.FragmentGetCliente;
import com.misavik.verdnaturaventas.fragment.FragmentLogin;
import com.misavik.verdnaturaventas.fragment.FragmentMain;
import com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.model.Consignatario;
import com.misavik.verdnaturaventas.model.Order;

import java.util.HashMap;
import java.util.Map;

public class Main extends ActivityBase {

    /**
     * Set when the activity is recreated from saved state or once createView has run, so the
     * first-launch work in createView happens at most once per instance.
     */
    private boolean inicializado;
    private FirebaseFirestore db;

    /**
     * The database handle is taken before createView because the token upload started there writes
     * through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inicializado = false;
        // A non-null bundle means the activity is being recreated, so createView skips its
        // first-launch setup.
        if (savedInstanceState!=null){
            inicializado = true;
        }

        db = FirebaseFirestore.getInstance();

        createView();
    }

    /**
     * Back from the main, login or client-selection fragments closes the app, and back from order
     * configuration returns to the main fragment. Leaving pending orders first replaces the
     * current order with an empty one and saves it, then refreshes the cart rows and total before
     * showing the main fragment.
     */
    @Override
    protected void backPress() {
        super.backPress();
        if (fragmentActivo!=null) {
            if (compararFragments(FragmentMain.class)||compararFragments(FragmentLogin.class)||compararFragments(FragmentGetCliente.class)){
                closeApp();
            } else if (compararFragments(FragmentConfigurarPedido.class)) {
                cambiarFragment(new FragmentMain());

            } else if (compararFragments(FragmentPedidosPendientes.class)) {
                pedido.setOrder(new Order());
                pedido.guardarOrder();
                showCarritoRows();
                showTotalPedido();
                cambiarFragment(new FragmentMain());

            } else {
                // The fragment shown again becomes the active one.
                getFragmentManager().popBackStackImmediate();
                super.backPress();
            }
        } else {
            closeApp();
        }

    }

    /**
     * On first creation, deletes "pedido.txt" so no order from an earlier session is carried over.
     * The login fragment is shown unless the preferences report a logged-in user and a stored
     * client exists. Only in that case do the registration, version and token steps run.
     */
    private void createView(){
        ClienteVentas clienteVentas = preferences.recuperarCliente();
        if (!inicializado){
            FileManager.borrarFichero("pedido.txt",this);
            if (preferences.usuarioLogueado()&&clienteVentas!=null){
                cambiarFragment(new FragmentGetCliente());
                registrarTelefono();

                getVersion();

                //Inicia saveTokenUser
                saveTokenUser();

            } else {
                cambiarFragment(new FragmentLogin());
            }
            inicializado = true;
        }
    }

    /**
     * Fetches the Firebase instance token asynchronously. When it arrives, writes the client's
     * name, business name, town, postal code, province, first address and token to the "users"
     * document keyed by the client id. Firestore's set replaces any existing document with this
     * map. Without a consignee the address is stored as an empty string, and a failed write is
     * only logged.
     */
    private void saveTokenUser(){
        ClienteVentas clienteVentas = preferences.recuperarCliente();

        if(clienteVentas != null){
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String mToken = instanceIdResult.getToken();
                    Map<String, Object> dataUser = new HashMap<>();
                    String domicilio = clienteVentas.getConsignatarios().size() > 0 ?
                            clienteVentas.getConsignatarios().get(0).getDomicilio(): "";

                    dataUser.put("name",  clienteVentas.getCliente());
                    dataUser.put("razonSocial", clienteVentas.getRazonSocial());
                    dataUser.put("poblacion", clienteVentas.getPoblacion());
                    dataUser.put("codPostal", clienteVentas.getCodPostal());
                    dataUser.put("province", clienteVentas.getProvince_id());
                    dataUser.put("domicilio", domicilio);
                    dataUser.put("token", mToken);
                    db.collection("users").document(String.valueOf(clienteVentas.getId_Cliente()))
                            .set(dataUser)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Log.d("tag", "DocumentSnapshot successfully written!");
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.w("tag", "Error writing document", e);
                                }
                            });

                }
            });
        }
    }

    //Registrar telefono
    public void registrarTelefono(){
        if (!preferences.telefonoRegistrado()){
            ClienteVentas c = preferences.recuperarCliente();
            CmdRegistrarGCM registrarGCM = new CmdRegistrarGCM(c.getId_Cliente());
            registrarGCM.setOnFinished(new CommandOperation() {
                @Override
                public void Realice(CommandBase command) {
                    preferences.registrarTelefono();
                }
            });

            execute(registrarGCM);
        }
    }

    //Version
    public void getVersion(){
        CmdGetVersion getVersion = new CmdGetVersion();
        getVersion.setOnFinished(new CommandOperation() {
            @Override
            public void Realice(CommandBase command) {
                CmdGetVersion cmdGetVersion = (CmdGetVersion)command;
                try {
                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    if (versionCode < cmdGetVersion.getVersion() && versionCode!=0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
                        builder.setMessage(getString(R.string.dialog_version_mensaje));
                        builder.setNegativeButton(getString(R.string.cancelar), null);
                        builder.setPositiveButton(getResources().getString(R.string.dialog_version_playstore), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String appPackageName = getPackageName();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName)));
                            }
                        });
                        builder.setTitle(getResources().getString(R.string.aviso));
                        builder.show();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        execute(getVersion);
    }
}
