/*
 * Presents one DemoBean as a Map<String,Object> with the fixed keys id, name, score, map and set.
 * The constructor's init fills three tables keyed by those names: getters that read the live bean,
 * setters that cast a value and write it, and the generic field types found by reflection. Because
 * get and put go through these tables, map reads and writes act on the bean itself. Size, keys and
 * entries all come from the getter table.
 */
package io.polaris.annotation.processing;

import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DemoBeanMap extends AbstractMap<String,Object> implements Map<String,Object> {
    private final DemoBean bean;
    private final Map<String,java.util.function.Supplier<Object>> getters;
    private final Map<String,java.util.function.Consumer<Object>> setters;
    private final Map<String,Type> types;
    public DemoBeanMap(final DemoBean bean){
        this.bean = bean;
        this.getters = new HashMap<>();
        this.setters = new HashMap<>();
        this.types = new HashMap<>();
        init();
    }
    public static DemoBeanMap of(final DemoBean bean){ return new DemoBeanMap(bean); }
    public DemoBean get(){return bean;}
    private void init(){
        java.util.function.Supplier<Object> idGetter = () -> bean.getId();
        getters.put("id",idGetter);
        java.util.function.Consumer<Object> idSetter = value -> bean.setId((java.lang.Long) value);
        setters.put("id",idSetter);
        try{
            Type t = DemoBean.class.getDeclaredField("id").getGenericType();
            types.put("id",t);
        } catch(Exception e) {}
        java.util.function.Supplier<Object> nameGetter = () -> bean.getName();
        getters.put("name",nameGetter);
        java.util.function.Consumer<Object> nameSetter = value -> bean.setName((java.lang.String) value);
        setters.put("name",nameSetter);
        try{
            Type t = DemoBean.class.getDeclaredField("name").getGenericType();
            types.put("name",t);
        } catch(Exception e) {}
        java.util.function.Supplier<Object> scoreGetter = () -> bean.getScore();
        getters.put("score",scoreGetter);
        // The cast needs a java.lang.Double, so put("score", 3) passes a boxed Integer and throws
        // ClassCastException, while put("score", 3.0) works.
        java.util.function.Consumer<Object> scoreSetter = value -> bean.setScore((java.lang.Double) value);
        setters.put("score",scoreSetter);
        // Any reflection failure is swallowed so construction still succeeds, and getType then
        // returns null for that key.
        try{
            Type t = DemoBean.class.getDeclaredField("score").getGenericType();
            types.put("score",t);
        } catch(Exception e) {}
        java.util.function.Supplier<Object> mapGetter = () -> bean.getMap();
        getters.put("map",mapGetter);
        java.util.function.Consumer<Object> mapSetter = value -> bean.setMap((java.util.Map<java.lang.String,java.lang.Object>) value);
        setters.put("map",mapSetter);
        try{
            Type t = DemoBean.class.getDeclaredField("map").getGenericType();
            types.put("map",t);
        } catch(Exception e) {}
        java.util.function.Supplier<Object> setGetter = () -> bean.getSet();
        getters.put("set",setGetter);
        java.util.function.Consumer<Object> setSetter = value -> bean.setSet((java.util.Set<java.lang.String>) value);
        setters.put("set",setSetter);
        try{
            Type t = DemoBean.class.getDeclaredField("set").getGenericType();
            types.put("set",t);
        } catch(Exception e) {}
    }
    public Type getType(String key) {
        return types.get(key);
    }
    /**
     * A non-String key throws ClassCastException. A key outside the five finds no getter, so the
     * call throws NullPointerException.
     */
    public Object get(Object key) {
        return getters.get((String) key).get();
    }
    public Object put(String key, Object value) {
        // The old value is read before the setter runs, so put returns it. For example, with name
        // "a", put("name","b") returns "a".
        Object old = get(key);
        setters.get(key).accept(value);
        return old;
    }
    public void putAll(Map<? extends String, ?> m) {
        // Entries are applied one at a time in m's order. An unknown key throws
        // NullPointerException after the earlier keys have already been written to the bean.
        m.forEach((k,v) -> setters.get(k).accept(v));
    }

    @Override
    public int size() {
        return getters.size();
    }

    @Override
    public boolean isEmpty() {
        return getters.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return getters.containsKey(key);
    }

    @Override
    public Set<String> keySet() {
        return java.util.Collections.unmodifiableSet(getters.keySet());
    }

    @Override
    public Collection<Object> values() {
        // The inherited code walks entrySet, so each call builds a fresh snapshot of all five
        // values. containsValue does the same.
        return super.values();
    }

    public Set<Entry<String, Object>> entrySet(){
        // Builds a new set of SimpleEntry copies holding the values at call time. Changing an
        // entry or the set never reaches the bean.
        Set<Entry<String,Object>> set = new HashSet<>();
        for (Entry<String, java.util.function.Supplier<Object>> e : getters.entrySet()){
            String key = e.getKey();
            set.add(new SimpleEntry(key,e.getValue().get()));
        }
        return set;
    }
    @Override
    public boolean containsValue(Object value) {
        return super.containsValue(value);
    }

    @Override
    public Object remove(Object key) {
      // The key set is fixed by init, so removal is refused, as it is in clear.
      throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
