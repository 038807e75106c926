package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.facade.VentasFacade;

/**
 * App command: runs one call of the sales facade in Execute().
 */
public class CommandBase extends com.sollazo.baselibrary.command.CommandBase {

    protected VentasFacade ventas = VentasFacade.getInstance();
}
