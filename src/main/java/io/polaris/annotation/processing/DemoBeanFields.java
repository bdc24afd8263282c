/*
 * Publishes each of DemoBean's five properties as three public constants: a string name, a getter
 * Function and a setter BiConsumer, all built from method references. Callers can then name or
 * reach a property without reflection.
 */
package io.polaris.annotation.processing;

import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class DemoBeanFields {
    /**
     * Each name string matches the key that DemoBeanMap uses for the same property, so a call such
     * as DemoBeanFields.getScore.apply(bean) reads the value that map key exposes.
     */
    public final static String id = "id";
    public final static Function<DemoBean,Long> getId = DemoBean::getId;
    public final static BiConsumer<DemoBean,Long> setId = DemoBean::setId;
    public final static String name = "name";
    public final static Function<DemoBean,String> getName = DemoBean::getName;
    public final static BiConsumer<DemoBean,String> setName = DemoBean::setName;
    public final static String score = "score";
    public final static Function<DemoBean,Double> getScore = DemoBean::getScore;
    public final static BiConsumer<DemoBean,Double> setScore = DemoBean::setScore;
    public final static String map = "map";
    public final static Function<DemoBean,Map<String,Object>> getMap = DemoBean::getMap;
    public final static BiConsumer<DemoBean,Map<String,Object>> setMap = DemoBean::setMap;
    public final static String set = "set";
    public final static Function<DemoBean,Set<String>> getSet = DemoBean::getSet;
    public final static BiConsumer<DemoBean,Set<String>> setSet = DemoBean::setSet;
}
