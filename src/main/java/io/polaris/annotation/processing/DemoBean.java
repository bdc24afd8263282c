package io.polaris.annotation.processing;

import java.util.Map;
import java.util.Set;

/**
 * The bean behind DemoBeanFields, DemoBeanFluent and DemoBeanMap: five properties, each a private field of
 * the same name with a plain getter and setter.
 */
public class DemoBean {
    private long id;
    private String name;
    private double score;
    private Map<String,Object> map;
    private Set<String> set;

    public long getId() {
        return id;
    }
    public void setId(final long id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(final String name) {
        this.name = name;
    }
    public double getScore() {
        return score;
    }
    public void setScore(final double score) {
        this.score = score;
    }
    public Map<String,Object> getMap() {
        return map;
    }
    public void setMap(final Map<String,Object> map) {
        this.map = map;
    }
    public Set<String> getSet() {
        return set;
    }
    public void setSet(final Set<String> set) {
        this.set = set;
    }
}
