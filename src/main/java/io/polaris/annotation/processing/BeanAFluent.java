/*
 * Wraps one BeanA and exposes its five properties through chained accessors. Each no-argument
 * method reads a property from the wrapped bean, and each one-argument method writes it and
 * returns the same wrapper. The from and to methods copy all five properties, in the order id,
 * name, score, map, set, into or out of the wrapped bean, and copy does the same between two plain
 * beans. The bean reference is the only state, so every write lands directly on that bean.
 */
package io.polaris.annotation.processing;

import java.util.Map;
import java.util.Set;

public class BeanAFluent {
    private final BeanA bean;
    public BeanAFluent(final BeanA bean){
        this.bean = bean;
    }
    public static BeanAFluent of(final BeanA bean){ return new BeanAFluent(bean); }
    public BeanA get(){return bean;}
    /**
     * Map and set are passed on as the references the getters return, and no copy of the
     * collections is made here.
     */
    public static void copy(final BeanA orig, final BeanA dest) {
        dest.setId(orig.getId());
        dest.setName(orig.getName());
        dest.setScore(orig.getScore());
        dest.setMap(orig.getMap());
        dest.setSet(orig.getSet());
    }
    public BeanAFluent from(final BeanA orig) {
        bean.setId(orig.getId());
        bean.setName(orig.getName());
        bean.setScore(orig.getScore());
        bean.setMap(orig.getMap());
        bean.setSet(orig.getSet());
        return this;
    }
    /**
     * Reads orig through its own fluent getters, so of(b).from(of(a)) leaves b holding a's five
     * values.
     */
    public BeanAFluent from(final BeanAFluent orig) {
        bean.setId(orig.id());
        bean.setName(orig.name());
        bean.setScore(orig.score());
        bean.setMap(orig.map());
        bean.setSet(orig.set());
        return this;
    }
    public BeanAFluent to(final BeanA dest) {
        dest.setId(bean.getId());
        dest.setName(bean.getName());
        dest.setScore(bean.getScore());
        dest.setMap(bean.getMap());
        dest.setSet(bean.getSet());
        return this;
    }
    public BeanAFluent to(final BeanAFluent dest) {
        dest.id(bean.getId());
        dest.name(bean.getName());
        dest.score(bean.getScore());
        dest.map(bean.getMap());
        dest.set(bean.getSet());
        return this;
    }

    public long id() {
        return bean.getId();
    }
    /**
     * Returning this lets writes chain, so of(b).id(7L).name("x").get() returns b with both values
     * set.
     */
    public BeanAFluent id(final long id) {
        bean.setId(id);
        return this;
    }
    public String name() {
        return bean.getName();
    }
    public BeanAFluent name(final String name) {
        bean.setName(name);
        return this;
    }
    public double score() {
        return bean.getScore();
    }
    public BeanAFluent score(final double score) {
        bean.setScore(score);
        return this;
    }
    public Map<String,Object> map() {
        return bean.getMap();
    }
    public BeanAFluent map(final Map<String,Object> map) {
        bean.setMap(map);
        return this;
    }
    public Set<String> set() {
        return bean.getSet();
    }
    public BeanAFluent set(final Set<String> set) {
        bean.setSet(set);
        return this;
    }

}
