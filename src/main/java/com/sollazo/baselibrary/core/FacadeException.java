/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.sollazo.baselibrary.core;

/**
 * Error de la capa de acceso al servidor; su mensaje es el texto de error del comando.
 */
public class FacadeException extends RuntimeException {
    public FacadeException(String message) {
        super(message);
    }
}
