/*
 * One category, made of an id, a type code and a display name, with a readable toString.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;


public class Categorie implements Serializable {
    private int id;
    private int typeCode;
    private String nameApp;

    public int getId() {
        return id;
    }

    public String getNameApp() {
        return nameApp;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameApp(String nameApp) {
        this.nameApp = nameApp;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public String toString() {
        // With id 3, typeCode 1 and nameApp "News", this yields Categorie{id=3, typeCode=1,
        // nameApp='News'}, and a null name prints as 'null'.
        return "Categorie{" +
                "id=" + id +
                ", typeCode=" + typeCode +
                ", nameApp='" + nameApp + '\'' +
                '}';
    }
}
