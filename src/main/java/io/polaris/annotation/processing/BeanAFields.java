/*
 * Publishes each of BeanA's five properties as three public constants: a string name, a getter
 * Function and a setter BiConsumer, all built from method references. Callers can then name or
 * reach a property without reflection.
 */
package io.polaris.annotation.processing;

import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class BeanAFields {
    /**
     * Each name string matches the key that BeanAMap uses for the same property, so a call such as
     * BeanAFields.getName.apply(bean) reads the value that map key exposes.
     */
    public final static String id = "id";
    public final static Function<BeanA,Long> getId = BeanA::getId;
    public final static BiConsumer<BeanA,Long> setId = BeanA::setId;
    public final static String name = "name";
    public final static Function<BeanA,String> getName = BeanA::getName;
    public final static BiConsumer<BeanA,String> setName = BeanA::setName;
    public final static String score = "score";
    public final static Function<BeanA,Double> getScore = BeanA::getScore;
    public final static BiConsumer<BeanA,Double> setScore = BeanA::setScore;
    public final static String map = "map";
    public final static Function<BeanA,Map<String,Object>> getMap = BeanA::getMap;
    public final static BiConsumer<BeanA,Map<String,Object>> setMap = BeanA::setMap;
    public final static String set = "set";
    public final static Function<BeanA,Set<String>> getSet = BeanA::getSet;
    public final static BiConsumer<BeanA,Set<String>> setSet = BeanA::setSet;
}
