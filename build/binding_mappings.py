#!/usr/bin/env python3
"""Adds the missing layouts to com/obvefen/obvefen101/DataBinderMapperImpl.java.

The data-binding mapper is generated code: one LAYOUT_* constant, one INTERNAL_LAYOUT_ID_LOOKUP
entry, one getDataBinder case and one InnerLayoutIdLookup key per layout that has a *BindingImpl.
No annotation processor runs here, so when *BindingImpl classes come into src/main/java this
script writes their entries in the same form as the generated ones.

usage: build/binding_mappings.py [src/main/java]   (run from the project root)
Prints the layouts it added. Run it again after new bindings land; it adds nothing twice.
"""
import os
import re
import sys

ROOT = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java'
PKG = os.path.join(ROOT, 'com/obvefen/obvefen101')
MAPPER = os.path.join(PKG, 'DataBinderMapperImpl.java')
BINDINGS = os.path.join(PKG, 'databinding')

# Impl class suffix -> resource folder qualifier, as the data-binding compiler names them
QUALIFIERS = {'': 'layout', 'Land': 'layout-land', 'Night': 'layout-night',
              'Sw600dp': 'layout-sw600dp', 'Large': 'layout-large'}


def impls_by_layout():
    found = {}
    for name in sorted(os.listdir(BINDINGS)):
        m = re.match(r'(\w+Binding)(\w*)Impl\.java$', name)
        if not m:
            continue
        base, suffix = m.group(1), m.group(2)
        base_file = os.path.join(BINDINGS, base + '.java')
        if suffix not in QUALIFIERS or not os.path.exists(base_file):
            continue
        layout = re.search(r'R\.layout\.(\w+)', open(base_file).read())
        if layout:
            found.setdefault(layout.group(1), []).append((QUALIFIERS[suffix], name[:-5]))
    return found


def main():
    s = open(MAPPER).read()
    known = set(re.findall(r'R\.layout\.(\w+), LAYOUT_', s))
    numbers = [int(n) for n in re.findall(r'private static final int LAYOUT_\w+ = (\d+);', s)]
    next_number = max(numbers, default=0) + 1
    consts, lookups, cases, keys, imports = [], [], [], [], []
    added = []
    for layout, variants in sorted(impls_by_layout().items()):
        if layout in known:
            continue
        const = 'LAYOUT_' + layout.replace('_', '').upper()
        consts.append('  private static final int %s = %d;\n' % (const, next_number))
        next_number += 1
        lookups.append('    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.%s, %s);\n'
                       % (layout, const))
        body = '        case  %s: {\n' % const
        for folder, impl in sorted(variants):
            tag = '%s/%s_0' % (folder, layout)
            body += ('          if ("%s".equals(tag)) {\n'
                     '            return new %s(component, view);\n'
                     '          }\n') % (tag, impl)
            keys.append('      sKeys.put("%s", com.obvefen.obvefen101.R.layout.%s);\n' % (tag, layout))
            imports.append('import com.obvefen.obvefen101.databinding.%s;\n' % impl)
        body += ('          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);\n'
                 '        }\n') % layout
        cases.append(body)
        added.append(layout)
    if not added:
        return
    # imports after the last databinding import
    last_import = [m.end() for m in re.finditer(r'import com\.obvefen\.obvefen101\.databinding\.\w+;\n', s)][-1]
    s = s[:last_import] + ''.join(imports) + s[last_import:]
    last_const = [m.end() for m in re.finditer(r'  private static final int LAYOUT_\w+ = \d+;\n', s)][-1]
    s = s[:last_const] + ''.join(consts) + s[last_const:]
    last_lookup = [m.end() for m in re.finditer(r'    INTERNAL_LAYOUT_ID_LOOKUP\.put\([^\n]*\n', s)][-1]
    s = s[:last_lookup] + ''.join(lookups) + s[last_lookup:]
    # the single-view getDataBinder switch ends before the first "return null;" after its cases
    first = s.index('public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)')
    switch_end = s.index('      }\n    }\n    return null;', first)
    s = s[:switch_end] + ''.join(cases) + s[switch_end:]
    size = re.search(r'static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>\((\d+)\);', s)
    total = int(size.group(1)) + len(keys)
    s = s[:size.start(1)] + str(total) + s[size.end(1):]
    keys_end = s.rindex('    }\n  }\n}')
    s = s[:keys_end] + ''.join(keys) + s[keys_end:]
    open(MAPPER, 'w').write(s)
    print('\n'.join(added))


if __name__ == '__main__':
    main()
