package reflect;

import w8.a_2;

public interface PropertyDescriptor extends DeclarationDescriptor, a_2 {

    Object get();
}
