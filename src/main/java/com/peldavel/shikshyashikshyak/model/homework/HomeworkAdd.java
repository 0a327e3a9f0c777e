/*
 * A list entry of type 0, the same value as ListObject.TYPE_ADD, that carries only a name.
 */
package com.peldavel.shikshyashikshyak.model.homework;

public class HomeworkAdd extends ListObject {
    String name;

    @Override
    public int getType() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
