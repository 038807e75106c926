/*
 * Command that asks ventas.VerificarAgencia whether the agency is valid for the consignatario on
 * the date, and keeps the answer for isAgenciaValida once it has run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class CmdVerificarAgencia extends CommandBase {

    /**
     * Stays false until Execute has stored the server's answer.
     */
    private boolean agenciaValida;
    private int consignatario;
    private int agencia;
    private String fecha;

    public CmdVerificarAgencia(int consignatario, int agencia, String fecha) {
        this.consignatario = consignatario;
        this.agencia = agencia;
        this.fecha = fecha;
        message = MyApplication.getContext().getString(R.string.error_verificar_agencia);
    }

    @Override
    protected void Execute() {
        agenciaValida = ventas.VerificarAgencia(consignatario, agencia, fecha);
    }

    public boolean isAgenciaValida() {
        return agenciaValida;
    }
}
