package soo.project.Symbols.db;

import androidx.compose.runtime.internal.StabilityInferred;

import l2.Converters;

import u5.SearchDao;
import u5.SymbolDao;

import z1.BaseDatabase;

@StabilityInferred(parameters = 1)
public abstract class SymbolDatabase extends BaseDatabase {
    /**
     * Shared instance slot; nothing in this class assigns it.
     */
    public static SymbolDatabase instance;
    /**
     * One converter set for every instance.
     */
    public static final Converters converters = new Converters();

    public abstract SearchDao searchDao();

    public abstract SymbolDao symbolDao();
}
