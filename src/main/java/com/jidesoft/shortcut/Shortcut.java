/*
 * Holds the name, icon and context that the shortcut kinds share. Equality and hashing depend only
 * on the runtime class, the name and the context. Subclasses such as MouseShortcut call
 * super.equals and then compare their own fields.
 */
package com.jidesoft.shortcut;

import java.io.Serializable;

import javax.swing.Icon;

/**
 * Base class of shortcuts such as MouseShortcut.
 */
public abstract class Shortcut implements Cloneable, Serializable {

    private String name;
    private Icon icon;

    private String context;

    public static int maxCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Each subclass decides what counts as unset; MouseShortcut treats all of its fields at -1 as
     * empty.
     */
    abstract boolean isEmpty();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, and implementing Cloneable keeps it from throwing.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj != null) {

            // Requires the exact runtime class, so an instance of a subclass never equals an
            // instance of its parent.
            if (getClass() != obj.getClass())
                return false;

            Shortcut sc = (Shortcut) obj;

            if (context != null) {
                if (!context.equals(sc.context))
                    return false;
            }
            else {
                if (sc.context != null)
                    return false;
            }

            if (null != name) {
                if (!name.equals(sc.name))
                    return false;
            }
            else {
                if (null != sc.name)
                    return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        // Built only from name and context, the same fields equals compares, so equal shortcuts
        // hash alike.
        result = ((name == null) ? 0 : name.hashCode());
        result = 31 * result + ((context == null) ? 0 : context.hashCode());
        return result;
    }

}
