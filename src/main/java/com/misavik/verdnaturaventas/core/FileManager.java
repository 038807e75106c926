/*
 * Reads and writes Gson JSON in private app files, UTF-8 encoded. Saving and single-object reading
 * swallow their errors, while list reading lets them reach the caller.
 */
package com.misavik.verdnaturaventas.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Guarda objetos como ficheros JSON en el directorio de ficheros de la app.
 */
public class FileManager {

    public static void guardarFichero(String nombre, Object datos, Context context) {
        // MODE_PRIVATE replaces any existing file of that name. Try-with-resources closes the
        // stream even if serialising fails.
        try (Writer writer = new OutputStreamWriter(context.openFileOutput(nombre, Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
            new Gson().toJson(datos, writer);
        } catch (Exception e) {
            // Failures are only printed, so a caller cannot tell that a save went wrong.
            e.printStackTrace();
        }
    }

    /**
     * Devuelve null si el fichero no existe o no se puede leer.
     */
    public static Object recuperarFichero(String nombre, Class<?> tipo, Context context) {
        try (Reader reader = new InputStreamReader(context.openFileInput(nombre), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, tipo);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> recuperarFicheroLista(String nombre, Class<T> tipo, Context context) throws Exception {
        try (Reader reader = new InputStreamReader(context.openFileInput(nombre), StandardCharsets.UTF_8)) {
            // A List<tipo> type is built at runtime, so the elements come back as tipo objects
            // rather than generic maps. A missing file throws instead of returning null.
            return new Gson().fromJson(reader, TypeToken.getParameterized(List.class, tipo).getType());
        }
    }

    public static void borrarFichero(String nombre, Context context) {
        context.deleteFile(nombre);
    }
}
