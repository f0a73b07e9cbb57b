package app.items;

import java.util.List;

/**
 * Combines java.util.List with hf.a_2 and declares no members of its own.
 */
public interface ItemList extends List ,hf.a_2{}
