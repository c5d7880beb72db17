/* Stand-in for MEDOR's query evaluation: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.filter.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.medor.tuple.api.TupleCollectionMetaData;

/**
 * An EJB-QL query of the form
 * {@code SELECT [DISTINCT] OBJECT(x) FROM Schema x [, IN(x.field) y] [WHERE condition]},
 * the condition made of comparisons (= <> < > <= >=, IS [NOT] NULL) of paths (x, x.field),
 * parameters (?1) and literals, joined by AND, OR, NOT and parentheses. It is evaluated by
 * walking the names of each range and reading each entity into a scratch instance through its
 * binding; the result is one column: the names of the selected entities.
 */
public class EjbQl {
    private static final Pattern TOKEN = Pattern.compile(
        "\\s*(\\?\\d+|'(?:[^']|'')*'|<>|<=|>=|[=<>(),.]|[A-Za-z_][A-Za-z0-9_]*|-?\\d+(?:\\.\\d+)?)");

    private final String query;
    private final List tokens = new ArrayList();
    private int pos;

    private boolean distinct;
    private String selected;
    /** range declarations: {variable, schema} or {variable, owner variable, field} */
    private final List ranges = new ArrayList();
    private Object where;

    private MedorFactory factory;
    private Connection conn;
    private BasicParameterOperand[] params;
    private final Map scratch = new HashMap();

    public EjbQl(String query) {
        this.query = query;
        Matcher m = TOKEN.matcher(query);
        int end = 0;
        while (m.find() && m.start() == end) {
            tokens.add(m.group(1));
            end = m.end();
        }
        if (query.substring(end).trim().length() > 0) {
            throw new IllegalArgumentException("Cannot read the query at: " + query.substring(end));
        }
        parse();
    }

    // ------------------------------------------------------------------ parsing

    private String peek() {
        return pos < tokens.size() ? (String) tokens.get(pos) : "";
    }

    private boolean accept(String t) {
        if (peek().equalsIgnoreCase(t)) {
            pos++;
            return true;
        }
        return false;
    }

    private String next() {
        if (pos >= tokens.size()) {
            throw new IllegalArgumentException("Unexpected end of the query: " + query);
        }
        return (String) tokens.get(pos++);
    }

    private void expect(String t) {
        if (!accept(t)) {
            throw new IllegalArgumentException("'" + t + "' expected at '" + peek() + "' in: " + query);
        }
    }

    /**
     * Only a variable can be selected and no ORDER BY clause is read, whereas EJB-QL also allows
     * selecting a single-valued path such as x.field, and EJB 2.1 adds ORDER BY and aggregate
     * functions; here such queries are rejected.
     */
    private void parse() {
        expect("SELECT");
        distinct = accept("DISTINCT");
        if (accept("OBJECT")) {
            expect("(");
            selected = next();
            expect(")");
        } else {
            selected = next();
        }
        expect("FROM");
        do {
            if (accept("IN")) {
                expect("(");
                String owner = next();
                expect(".");
                String field = next();
                expect(")");
                accept("AS");
                ranges.add(new String[] {next(), owner, field});
            } else {
                String schema = next();
                accept("AS");
                ranges.add(new String[] {next(), schema});
            }
        } while (accept(","));
        if (accept("WHERE")) {
            where = or();
        }
        if (pos != tokens.size()) {
            throw new IllegalArgumentException("Unexpected '" + peek() + "' in: " + query);
        }
    }

    private Object or() {
        Object left = and();
        while (accept("OR")) {
            left = new Object[] {"OR", left, and()};
        }
        return left;
    }

    private Object and() {
        Object left = not();
        while (accept("AND")) {
            left = new Object[] {"AND", left, not()};
        }
        return left;
    }

    private Object not() {
        if (accept("NOT")) {
            return new Object[] {"NOT", not()};
        }
        if (accept("(")) {
            Object c = or();
            expect(")");
            return c;
        }
        Object left = operand();
        if (accept("IS")) {
            boolean negated = accept("NOT");
            expect("NULL");
            return new Object[] {negated ? "IS NOT NULL" : "IS NULL", left};
        }
        String op = next();
        // Only the six comparison operators and IS [NOT] NULL are read, whereas EJB-QL also has
        // BETWEEN, LIKE, IN, MEMBER OF, IS EMPTY, arithmetic and functions such as LENGTH; here
        // these are rejected.
        if (!"= <> < > <= >=".contains(op)) {
            throw new IllegalArgumentException("Comparison expected at '" + op + "' in: " + query);
        }
        return new Object[] {op, left, operand()};
    }

    /** @return {"param", name}, {"literal", value} or {"path", variable, field or null} */
    private Object[] operand() {
        String t = next();
        if (t.startsWith("?")) {
            return new Object[] {"param", t};
        }
        if (t.startsWith("'")) {
            return new Object[] {"literal", t.substring(1, t.length() - 1).replace("''", "'")};
        }
        if (Character.isDigit(t.charAt(0)) || t.startsWith("-")) {
            return new Object[] {"literal", Double.valueOf(t)};
        }
        String field = accept(".") ? next() : null;
        return new Object[] {"path", t, field};
    }

    // --------------------------------------------------------------- evaluation

    /** @param factory the factory of the bean whose method the query belongs to */
    public TupleCollection evaluate(MedorFactory factory, BasicParameterOperand[] params) throws MedorException {
        this.factory = factory;
        this.conn = (Connection) factory.getConnection(null);
        this.params = params;
        try {
            java.util.Collection result = distinct ? (java.util.Collection) new LinkedHashSet() : new ArrayList();
            walk(0, new HashMap(), result);
            return new Result(new ArrayList(result));
        } catch (MedorException e) {
            throw e;
        } catch (Exception e) {
            throw new MedorException(e);
        } finally {
            factory.releaseConnection(conn);
        }
    }

    private void walk(int i, Map env, java.util.Collection result) throws Exception {
        if (i == ranges.size()) {
            if (where == null || Boolean.TRUE.equals(test(where, env))) {
                result.add(env.get(selected));
            }
            return;
        }
        String[] range = (String[]) ranges.get(i);
        List names = new ArrayList();
        if (range.length == 2) {
            for (Iterator it = ((org.objectweb.jorm.api.PClassMapping) schemaOwner(range[1])).getPNameIterator(conn); it.hasNext();) {
                names.add(it.next());
            }
        } else {
            PName owner = (PName) env.get(range[1]);
            names.addAll(((GenClassMapping) factoryOf(owner).getGenClassMapping(range[2])).readElements(conn, owner));
        }
        for (Iterator it = names.iterator(); it.hasNext();) {
            env.put(range[0], it.next());
            walk(i + 1, env, result);
        }
        env.remove(range[0]);
    }

    /** The factory of the bean whose abstract schema has that name. */
    private JEntityFactory schemaOwner(String schema) {
        for (Iterator it = factory.getContainer().getEntityFactories().iterator(); it.hasNext();) {
            JEntityFactory f = (JEntityFactory) it.next();
            if (schema.equals(f.getDesc().abstractSchemaName)) {
                return f;
            }
        }
        throw new IllegalArgumentException("No abstract schema " + schema + " in: " + query);
    }

    private static RdbFactory factoryOf(PName pn) {
        return (RdbFactory) ((PBinder) pn.getPNameManager()).getBinderClassMapping();
    }

    /** @return TRUE, FALSE or null (unknown, when a compared value is null) */
    private Boolean test(Object cond, Map env) throws Exception {
        Object[] c = (Object[]) cond;
        String op = (String) c[0];
        if (op.equals("AND") || op.equals("OR")) {
            Boolean a = test(c[1], env);
            boolean and = op.equals("AND");
            if (a != null && a.booleanValue() != and) {
                return a;
            }
            // the left side does not decide: the right one is read
            Boolean b = test(c[2], env);
            if (b != null && b.booleanValue() != and) {
                return b;
            }
            return a == null || b == null ? null : Boolean.valueOf(and);
        }
        if (op.equals("NOT")) {
            Boolean a = test(c[1], env);
            return a == null ? null : Boolean.valueOf(!a.booleanValue());
        }
        Object a = value((Object[]) c[1], env);
        if (op.startsWith("IS")) {
            boolean isNull = a == null || (a instanceof PName && ((PName) a).isNull());
            return Boolean.valueOf(op.equals("IS NULL") == isNull);
        }
        Object b = value((Object[]) c[2], env);
        if (a == null || b == null) {
            return null;
        }
        if (op.equals("=") || op.equals("<>")) {
            boolean eq = a instanceof PName || b instanceof PName ? a.equals(b) : compare(a, b) == 0;
            return Boolean.valueOf(eq == op.equals("="));
        }
        // Ordering operators run on any Comparable values, strings and booleans included, whereas
        // EJB-QL allows only = and <> on strings and booleans.
        int cmp = compare(a, b);
        return Boolean.valueOf(op.equals("<") ? cmp < 0 : op.equals(">") ? cmp > 0 : op.equals("<=") ? cmp <= 0 : cmp >= 0);
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Timestamp && b instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private Object value(Object[] operand, Map env) throws Exception {
        if (operand[0].equals("literal")) {
            return operand[1];
        }
        if (operand[0].equals("param")) {
            for (int i = 0; i < params.length; i++) {
                if (params[i].getName().equals(operand[1])) {
                    return params[i].getValue();
                }
            }
            throw new IllegalArgumentException("No value for the parameter " + operand[1]);
        }
        if (!env.containsKey(operand[1])) {
            throw new IllegalArgumentException("Unknown variable " + operand[1] + " in: " + query);
        }
        PName pn = (PName) env.get(operand[1]);
        if (operand[2] == null) {
            return pn;
        }
        Object bean = scratch.get(pn);
        if (bean == null) {
            RdbFactory f = factoryOf(pn);
            bean = f.getJContext().getInstance();
            ((RdbEntityBinding) f.getJEntitySwitch()).load(conn, pn, (PAccessor) bean);
            scratch.put(pn, bean);
        }
        String field = (String) operand[2];
        String getter = "paGet" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
        Method[] methods = bean.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(getter)) {
                return methods[i].getParameterTypes().length == 0
                    ? methods[i].invoke(bean) : methods[i].invoke(bean, conn);
            }
        }
        throw new IllegalArgumentException("No field " + field + " in " + bean.getClass().getName());
    }

    /** One column, the selected names; the first row is current. */
    static class Result implements TupleCollection, TupleCollectionMetaData {
        private final List rows;
        private int row = 0;

        Result(List rows) {
            this.rows = rows;
        }

        public boolean isEmpty() {
            return rows.isEmpty();
        }

        public boolean next() {
            return ++row < rows.size();
        }

        public TupleCollectionMetaData getMetaData() {
            return this;
        }

        public int getSize() {
            return 1;
        }

        public Tuple getTuple() throws MedorException {
            if (row >= rows.size()) {
                throw new MedorException("No current row");
            }
            final Object name = rows.get(row);
            return new Tuple() {
                public Object getObject(int column) throws MedorException {
                    if (column != 1) {
                        throw new MedorException("No column " + column);
                    }
                    return name;
                }
            };
        }
    }
}
