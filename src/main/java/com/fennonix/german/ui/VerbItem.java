/*
 * Holds one verb list entry as an int id and a name, with no checks; unset fields stay 0 and null.
 */
package com.fennonix.german.ui;

/**
 * Класс, описание элемента списка глаголов.
 */
public class VerbItem {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
