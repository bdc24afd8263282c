/*
 * Builds a BeanA through the fluent wrapper, reads its name through a field getter, rewrites its
 * score through the map view, then copies every property into a fresh bean.
 */
import io.polaris.annotation.processing.BeanA;
import io.polaris.annotation.processing.BeanAFields;
import io.polaris.annotation.processing.BeanAFluent;
import io.polaris.annotation.processing.BeanAMap;
import java.util.Map;
import java.util.Set;

public class Example {
    public static void main(String[] args) {
        BeanA bean = BeanAFluent.of(new BeanA())
            .id(7).name("alpha").score(1.5).map(Map.of("k", 1)).set(Set.of("x"))
            .get();
        System.out.println("name via BeanAFields: " + BeanAFields.getName.apply(bean));

        // put returns the prior value, so this prints 1.5 -> 2.5.
        Object old = BeanAMap.of(bean).put(BeanAFields.score, 2.5);
        System.out.println("score via BeanAMap.put: " + old + " -> " + bean.getScore());

        BeanA copy = new BeanA();
        BeanAFluent.copy(bean, copy);
        System.out.println("copy: " + BeanAMap.of(copy));
    }
}
