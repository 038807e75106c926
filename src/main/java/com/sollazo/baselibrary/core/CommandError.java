/*
 * Two callbacks for a command's error notice, each receiving the failed command.
 */
package com.sollazo.baselibrary.core;

import com.sollazo.baselibrary.command.CommandBase;

/**
 * Botones del aviso de error de un comando: reintentar y aceptar.
 */
public interface CommandError {
    void Retry(CommandBase command);

    void Accept(CommandBase command);
}
