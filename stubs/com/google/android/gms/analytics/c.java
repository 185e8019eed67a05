package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics client's hit builders. Each builds, with a(), a map of the fields
 * set on it and its hit type.
 */
public class c
{

    static class b<T extends b<T>>
    {
        private final Map<String, String> fields = new HashMap<String, String>();

        b(String hitType)
        {
            fields.put("hitType", hitType);
        }

        @SuppressWarnings("unchecked")
        T set(String field, Object value)
        {
            fields.put(field, String.valueOf(value));
            return (T) this;
        }

        public Map<String, String> a()
        {
            return new HashMap<String, String>(fields);
        }
    }

    /** Screen view. */
    public static class d extends b<d>
    {
        public d()
        {
            super("screenview");
        }
    }

    /** Event. */
    public static class a extends b<a>
    {
        public a()
        {
            super("event");
        }

        public a a(String category)
        {
            return set("category", category);
        }

        public a b(String action)
        {
            return set("action", action);
        }

        public a c(String label)
        {
            return set("label", label);
        }

        public a a(long value)
        {
            return set("value", value);
        }
    }

    /** Transaction. */
    public static class e extends b<e>
    {
        public e()
        {
            super("transaction");
        }

        public e a(String transactionId)
        {
            return set("transactionId", transactionId);
        }

        public e b(String affiliation)
        {
            return set("affiliation", affiliation);
        }

        public e a(double revenue)
        {
            return set("revenue", revenue);
        }

        public e b(double tax)
        {
            return set("tax", tax);
        }

        public e c(double shipping)
        {
            return set("shipping", shipping);
        }

        public e c(String currencyCode)
        {
            return set("currencyCode", currencyCode);
        }
    }

    /** Item of a transaction. */
    public static class c_2 extends b<c_2>
    {
        public c_2()
        {
            super("item");
        }

        public c_2 a(String transactionId)
        {
            return set("transactionId", transactionId);
        }

        public c_2 b(String name)
        {
            return set("name", name);
        }

        public c_2 c(String sku)
        {
            return set("sku", sku);
        }

        public c_2 d(String category)
        {
            return set("category", category);
        }

        public c_2 a(double price)
        {
            return set("price", price);
        }

        public c_2 a(long quantity)
        {
            return set("quantity", quantity);
        }

        public c_2 e(String currencyCode)
        {
            return set("currencyCode", currencyCode);
        }
    }
}
