/*
 * Keeps the logged-in user in a static field backed by a file in app-private storage, written with
 * Java serialization under the SQTUser class name. setUser updates memory and file together.
 * getUser loads from the file only while the field is null, so the first read after a restart goes
 * to disk and later reads reuse the object. Read and write errors are printed, not thrown.
 */
package com.lorvito.sqtwin.utils.helper;

import android.content.Context;

import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.bean.SQTUser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class LoginCache {

    private static SQTUser user;

    public static SQTUser getUser() {

        // A null result leaves the field null, so each call tries the file again until a user is
        // stored.
        if (user == null) {
            user = (SQTUser) readObject(SQTUser.class.getName());
            if (user == null) {
                AppLogger.debug("从对象缓存中获取LoginInfo为null");
            } else {
                AppLogger.debug("从对象缓存中获取LoginInfo："
                        + user.toString());
            }
        }
        return user;
    }

    public static Object readObject(String filename) {
        Object obj = null;
        try {
            FileInputStream fileInputStream = BaseApplication.getAppContext()
                    .openFileInput(filename);
            ObjectInputStream ois = new ObjectInputStream(fileInputStream);
            // On any caught failure obj stays null, which getUser treats as no saved user.
            obj = ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static void setUser(SQTUser user) {
        // The memory copy is set first, so it holds even if the write below fails; passing null
        // stores a null reference that later reads return as null.
        LoginCache.user = user;
        writeObject(user, SQTUser.class.getName());
    }

    public static void writeObject(Object obj, String filename) {
        try {
            FileOutputStream outputStream = BaseApplication.getAppContext()
                    .openFileOutput(filename, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(outputStream);
            oos.writeObject(obj);
            oos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
