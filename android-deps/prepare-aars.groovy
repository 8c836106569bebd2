// Run by gmavenplus in module android-deps, i.e. before the app module resolves its dependencies.
//
// Maven cannot put .aar files on a classpath, and many published POMs (Koin, androidx.test, the
// androidx/JetBrains Kotlin-multiplatform POMs...) name AAR-only artifacts without <type>aar</type>,
// so Maven looks for a .jar that does not exist. For the dependencies declared by the app module this
// script:
//  1. collects the whole dependency graph with Maven's own collector (no conflict resolution);
//  2. where Maven would look for a .jar of an artifact that exists only as .aar (or the reverse), puts an
//     empty placeholder into the local repository so that Maven's own resolution of the app succeeds;
//     takes for each AAR (groupId:artifactId) the version pinned in the app's <dependencyManagement>, or
//     else the highest version asked for anywhere (as Gradle does); checks that Maven can resolve the app
//     (if not: fails and writes target/aar/suggested-dependencyManagement.xml);
//  3. warns about plain jars for which Maven's nearest-wins rule picks a lower version than some
//     dependency asks for (target/aar/lower-versions.txt): pin those in the app's dependencyManagement;
//  4. writes target/aar/framework.apk, the Android framework resource table for aapt -I;
//  5. unpacks the AARs: classes.jar and libs/*.jar into this module's target/classes (target/test-classes
//     when only test dependencies need it), res/ into target/aar/res/NNN-groupId-artifactId (made readable
//     for aapt 1), assets/ into target/aar/assets, and writes target/aar/aapt.properties. Skipped when the
//     set of AARs has not changed since the last run;
//  6. merges the library manifests' components (providers, activities, permissions...) into the app's
//     ../src/main/AndroidManifest.xml -> target/aar/AndroidManifest.xml (for aapt and Robolectric);
//  7. writes small R classes for the library packages into target/aar/r-stubs (see there).

import groovy.xml.XmlNodePrinter
import groovy.xml.XmlParser
import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

def appId = project.properties['android.app.artifactId']
def app = (session.allProjects ?: session.projects).find { it.artifactId == appId }
if (app == null) throw new IllegalStateException("prepare-aars: module '$appId' is not in the reactor")

RepositorySystem system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = app.remoteProjectRepositories
def stereotypes = repoSession.artifactTypeRegistry
def out = new File(project.build.directory, 'aar')
out.mkdirs()
def version = { String v -> new ComparableVersion(v) }

def resolve = { String coords ->     // -> File, or null when the repositories do not have it
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(coords), repos, null)).artifact.file
    } catch (ArtifactResolutionException ignored) {
        null
    }
}
def isPlaceholder = { File f -> new ZipFile(f).withCloseable { it.getEntry('META-INF/aar-placeholder') != null } }
def packagingOf = { String g, String a, String v ->     // null when the POM is missing
    def pom = new File(repoSession.localRepository.basedir,
            repoSession.localRepositoryManager.getPathForLocalArtifact(new DefaultArtifact(g, a, 'pom', v)))
    if (!pom.isFile()) return null
    def m = pom.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    m.find() ? m.group(1) : 'jar'
}

// 1. the raw dependency graph of the app module
def roots = app.dependencies.findAll { d ->
    !(d.groupId == project.groupId && d.artifactId == project.artifactId) && d.scope in [null, 'compile', 'runtime', 'test']
}.collect { RepositoryUtils.toDependency(it, stereotypes) }
def managed = (app.dependencyManagement?.dependencies ?: []).collect { RepositoryUtils.toDependency(it, stereotypes) }
def managedVersion = [:]
managed.each { managedVersion.putIfAbsent("${it.artifact.groupId}:${it.artifact.artifactId}".toString(), it.artifact.version) }
def rawSession = new DefaultRepositorySystemSession(repoSession)
rawSession.setDependencyGraphTransformer(null)
DependencyNode graph = system.collectDependencies(rawSession, new CollectRequest(roots, managed, repos)).root

// every groupId:artifactId:extension:version in it; main = reached from a non-test dependency;
// depth = shortest distance from the app (gives the resource overlay order)
def refs = [:]
def queue = new ArrayDeque()
def seen = new IdentityHashMap()
graph.children.each { queue.add([it, it.dependency.scope != 'test', 1]) }
while (!queue.isEmpty()) {
    def (DependencyNode n, boolean main, int depth) = queue.poll()
    if (!seen.computeIfAbsent(n) { new HashSet() }.add(main)) continue
    def a = n.artifact
    if (a.classifier == '' && a.extension in ['jar', 'aar']) {
        def r = refs.computeIfAbsent("${a.groupId}:${a.artifactId}:${a.extension}:${a.version}".toString()) {
            [g: a.groupId, a: a.artifactId, ext: a.extension, v: a.version, main: false, depth: depth]
        }
        r.main = r.main || main
        r.depth = Math.min(r.depth, depth)
    }
    n.children.each { queue.add([it, main, depth + 1]) }
}
def missing = refs.values().findAll { packagingOf(it.g, it.a, it.v) == null }.collect { "${it.g}:${it.a}:${it.v}" }.unique()
if (missing) throw new IllegalStateException("prepare-aars: no POM in the repositories for " + missing.join(', ') +
        " - pin versions that exist in the app's <dependencyManagement>")

// 2. placeholders and the AARs (the highest or pinned version of each groupId:artifactId, if that is an AAR)
def emptyJar = new File(out, 'placeholder.jar')
if (!emptyJar.isFile()) new ZipOutputStream(new FileOutputStream(emptyJar)).withCloseable { it.putNextEntry(new ZipEntry('META-INF/aar-placeholder')); it.closeEntry() }
def placeholders = []
def placeholder = { g, a, ext, v -> placeholders << new DefaultArtifact(g, a, '', ext, v).setFile(emptyJar) }
def aars = []
refs.values().groupBy { "${it.g}:${it.a}".toString() }.each { ga, rs ->
    def kind = [:]     // version -> 'jar' | 'aar'
    rs.each { r ->
        if (r.ext == 'aar') {
            kind.putIfAbsent(r.v, 'aar')
        } else if (packagingOf(r.g, r.a, r.v) != 'aar') {
            kind[r.v] = 'jar'
        } else {       // jar reference to an artifact published as AAR: a real jar (multiplatform root) or none
            def jar = resolve("${r.g}:${r.a}:jar:${r.v}")
            if (jar == null) placeholder(r.g, r.a, 'jar', r.v)
            if (jar != null && !isPlaceholder(jar)) kind[r.v] = 'jar' else kind.putIfAbsent(r.v, 'aar')
        }
    }
    // <type>aar</type> references to versions that are jars (multiplatform roots have no .aar)
    rs.findAll { it.ext == 'aar' && kind[it.v] == 'jar' && resolve("${it.g}:${it.a}:aar:${it.v}") == null }.each {
        placeholder(it.g, it.a, 'aar', it.v)
    }
    def highest = kind.keySet().max { version(it) }
    def v = managedVersion[ga] ?: highest
    if ((kind[v] ?: kind[highest]) != 'aar') return
    def file = resolve("$ga:aar:$v")
    if (file != null && !isPlaceholder(file)) {
        aars << [g: rs[0].g, a: rs[0].a, v: v, file: file, main: rs.any { it.main }, depth: rs.min { it.depth }.depth]
    } else if (resolve("$ga:jar:$v")?.with { !isPlaceholder(it) }) {   // named with <type>aar</type> but a jar
        rs.findAll { it.ext == 'aar' && resolve("${it.g}:${it.a}:aar:${it.v}") == null }.each { placeholder(it.g, it.a, 'aar', it.v) }
    } else {
        throw new IllegalStateException("prepare-aars: the repositories have neither $ga:aar:$v nor its jar - pin another version")
    }
}
aars.sort { x, y -> x.depth <=> y.depth ?: "${x.g}:${x.a}" <=> "${y.g}:${y.a}" }

// what Maven's own resolution of the app will pick: it must succeed (else suggest pins), and the .aar files
// it will want are downloaded now (a node can end up without remote repositories in Maven's graph)
def suggest = { String why ->   // ready-to-paste pins: highest version of everything asked for in several versions
    def managedKeys = managed.collect { "${it.artifact.groupId}:${it.artifact.artifactId}:${it.artifact.extension}".toString() } as Set
    def pins = refs.values().findAll { !managedKeys.contains("${it.g}:${it.a}:${it.ext}".toString()) }.groupBy { "${it.g}:${it.a}:${it.ext}".toString() }
            .findAll { k, rs -> rs*.v.unique().size() > 1 }.collect { k, rs ->
                def r = rs.max { version(it.v) }
                "<dependency><groupId>${r.g}</groupId><artifactId>${r.a}</artifactId><version>${r.v}</version>" +
                        (r.ext == 'aar' ? '<type>aar</type>' : '') + '</dependency>'
            }.sort()
    def file = new File(out, 'suggested-dependencyManagement.xml')
    file.setText("<!-- $why -->\n" + pins.join('\n') + '\n', 'UTF-8')
    file
}
def chosen = [:]
def resolvedGraph
try {
    resolvedGraph = system.collectDependencies(repoSession, new CollectRequest(roots, managed, repos)).root
} catch (org.eclipse.aether.collection.DependencyCollectionException e) {
    def file = suggest('Maven cannot resolve the app\'s dependencies as they are; pick from these pins')
    throw new IllegalStateException("prepare-aars: ${e.message}\nPin versions in the app's <dependencyManagement>; candidates in $file", e)
}
def stack = [resolvedGraph]
while (stack) {
    def n = stack.pop()
    if (n.artifact) chosen["${n.artifact.groupId}:${n.artifact.artifactId}:${n.artifact.extension}".toString()] = n.artifact.version
    stack.addAll(n.children)
}
chosen.findAll { k, v -> k.endsWith(':aar') }.each { k, v ->
    def (g, a) = k.tokenize(':')
    if (resolve("$g:$a:aar:$v") == null) placeholder(g, a, 'aar', v)
}
// placeholders go straight into the local repository, marked as locally installed, without the
// maven-metadata-local.xml that an install would write (it would make version ranges resolve locally)
placeholders.unique { "$it" }.each { art ->
    def file = new File(repoSession.localRepository.basedir, repoSession.localRepositoryManager.getPathForLocalArtifact(art))
    file.parentFile.mkdirs()
    file.bytes = emptyJar.bytes
    new File(file.parentFile, '_remote.repositories') << "${file.name}>=\n"
}

// 3. jars that Maven's nearest-wins picks lower than asked (Gradle, which these libraries are built with, takes the highest)
def aarGas = aars.collect { "${it.g}:${it.a}".toString() } as Set
def lower = refs.values().findAll { it.ext == 'jar' && !aarGas.contains("${it.g}:${it.a}".toString()) && !managedVersion["${it.g}:${it.a}".toString()] }
        .groupBy { "${it.g}:${it.a}".toString() }.collect { ga, rs ->
            def want = rs*.v.max { version(it) }
            def got = chosen["$ga:jar".toString()]
            (got && version(got) < version(want) && !want.contains('empty-to-avoid-conflict')) ? [ga, got, want] : null
        }.findAll().findAll { ga, got, want ->   // multiplatform roots hold no classes: their version does not matter
            def jar = resolve("$ga:jar:$got")
            jar != null && new ZipFile(jar).withCloseable { z -> z.entries().any { it.name.endsWith('.class') } }
        }.collect { ga, got, want -> "$ga: Maven takes $got, a dependency asks for $want" }
new File(out, 'lower-versions.txt').setText(lower.join('\n'), 'UTF-8')
if (lower) {
    def file = suggest('jars for which Maven picks a lower version than asked: ' + lower.join('; '))
    lower.each { log.warn("prepare-aars: $it (pin it in the app's <dependencyManagement>, see $file)") }
}

// 4. framework resource table for aapt -I: a file, or an android-all jar whose resources.arsc aapt 1 can read
def frameworkSpec = project.properties['aapt.framework']
def framework = new File(out, 'framework.apk')
if (new File(frameworkSpec).isFile()) {
    framework = new File(frameworkSpec)
} else if (!framework.isFile()) {
    def jar = resolve(frameworkSpec)
    if (jar == null) throw new IllegalStateException("prepare-aars: cannot resolve $frameworkSpec")
    def tmp = new File(out, 'framework.apk.tmp')
    new ZipFile(jar).withCloseable { zf ->
        new ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zo ->
            ['AndroidManifest.xml', 'resources.arsc'].each { name ->
                byte[] bytes = zf.getInputStream(zf.getEntry(name)).bytes
                def crc = new CRC32()
                crc.update(bytes)
                def e = new ZipEntry(name)
                e.method = ZipEntry.STORED
                e.size = e.compressedSize = bytes.length
                e.crc = crc.value
                zo.putNextEntry(e)
                zo.write(bytes)
                zo.closeEntry()
            }
        }
    }
    tmp.renameTo(framework)
}

// 5. unpack the AARs
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def stamp = new File(out, 'stamp.txt')
def key = (aars.collect { "${it.g}:${it.a}:${it.v}:${it.main ? 'main' : 'test'}" } + [framework.path]).join('\n')
if (stamp.isFile() && stamp.getText('UTF-8') == key && classesDir.isDirectory()) {
    log.info("prepare-aars: ${aars.size()} AARs up to date")
} else {
    [classesDir, testClassesDir, new File(out, 'res'), new File(out, 'assets'), new File(out, 'manifests'), new File(out, 'rtxt')].each { it.deleteDir(); it.mkdirs() }
    def services = [:]     // target dir -> service file -> lines (merged, not overwritten)
    def copy = { InputStream input, File dest -> dest.parentFile.mkdirs(); dest.withOutputStream { it << input } }
    def unpackJar = { InputStream input, File dir ->
        def zin = new ZipInputStream(input)
        for (ZipEntry e = zin.nextEntry; e != null; e = zin.nextEntry) {
            def name = e.name
            if (e.directory || name == 'META-INF/MANIFEST.MF' || name ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/ || name.endsWith('module-info.class')) continue
            if (name.startsWith('META-INF/services/')) {
                services.computeIfAbsent(dir) { [:] }.computeIfAbsent(name) { new LinkedHashSet() }.addAll(zin.getText('UTF-8').readLines())
            } else {
                copy(new FilterInputStream(zin) { void close() {} }, new File(dir, name))
            }
        }
    }
    def resArgs = []
    aars.eachWithIndex { c, i ->
        def dirName = String.format('%03d-%s-%s', i, c.g, c.a)
        def resDir = new File(out, "res/$dirName")
        new ZipFile(c.file).withCloseable { zf ->
            zf.entries().each { ZipEntry e ->
                def name = e.name
                if (e.directory) return
                if (name == 'classes.jar' || (name.startsWith('libs/') && name.endsWith('.jar'))) {
                    unpackJar(zf.getInputStream(e), c.main ? classesDir : testClassesDir)
                } else if (name ==~ /res\/values[^\/]*\/.+\.xml/) {   // aapt 1 does not know aapt 2's <id name="x"/>
                    def xml = zf.getInputStream(e).getText('UTF-8').replaceAll(/<id(\s+name=)/, '<item type="id"$1')
                    new File(resDir, name.substring(4)).with { parentFile.mkdirs(); setText(xml, 'UTF-8') }
                } else if (name.startsWith('res/')) {
                    copy(zf.getInputStream(e), new File(resDir, name.substring(4)))
                } else if (name.startsWith('assets/')) {
                    copy(zf.getInputStream(e), new File(out, name))
                } else if (name == 'AndroidManifest.xml') {
                    def xml = zf.getInputStream(e).getText('UTF-8')
                    new File(out, "manifests/${dirName}.xml").setText(xml, 'UTF-8')
                } else if (name == 'R.txt') {
                    copy(zf.getInputStream(e), new File(out, "rtxt/${dirName}.txt"))
                }
            }
        }
        if (resDir.isDirectory()) resArgs << "-S ${resDir.absolutePath}"
    }
    services.each { dir, files -> files.each { name, lines -> new File(dir, name).with { parentFile.mkdirs(); setText(lines.join('\n') + '\n', 'UTF-8') } } }

    def props = new Properties()
    props['aapt.res.args'] = resArgs.join(' ')
    props['aapt.framework.apk'] = framework.absolutePath
    props['aapt.assets.dir'] = new File(out, 'assets').absolutePath
    props['aapt.manifest'] = new File(out, 'AndroidManifest.xml').absolutePath
    new File(out, 'aapt.properties').withWriter('UTF-8') { props.store(it, 'written by prepare-aars.groovy') }
    stamp.setText(key, 'UTF-8')
    log.info("prepare-aars: ${aars.size()} AARs (${aars.count { !it.main }} test-only) unpacked, ${placeholders.size()} placeholders installed")
}

// 6. merged manifest: the app's own, plus every library's components (providers such as androidx.startup's,
//    activities, permissions). Elements are matched by tag + android:name; tools:node="remove" in the app's
//    manifest drops a library element; ${applicationId} becomes the app's package.
def parse = { File f -> new XmlParser(false, false).parse(f) }
def merged = parse(new File(app.basedir, '../src/main/AndroidManifest.xml'))  // the sources stay at the root
def appPackage = merged.attribute('package')
def idOf = { Node n -> n.name() + '|' + n.attribute('android:name') }
def clean       // copy without tools:* (or other foreign) attributes, placeholders filled in
clean = { Node n ->
    def attrs = n.attributes().findAll { k, v -> !k.toString().contains(':') || k.toString().startsWith('android:') || k.toString().startsWith('xmlns:') }
            .collectEntries { k, v -> [k, v.toString().replace('${applicationId}', appPackage)] }
    def copy = new Node(null, n.name(), attrs)
    n.children().each { if (it instanceof Node) copy.append(clean(it)) else copy.setValue(it) }
    copy
}
def mergeInto
mergeInto = { Node into, Node from ->
    from.children().findAll { it instanceof Node && it.attribute('android:name') }.each { Node c ->
        def existing = into.children().find { it instanceof Node && idOf(it) == idOf(c) }
        if (existing == null) into.append(clean(c))
        else if (existing.attribute('tools:node') != 'remove') mergeInto(existing, c)
    }
}
def application = merged.application ? merged.application[0] : merged.appendNode('application')
new File(out, 'manifests').listFiles().sort { it.name }.each { f ->
    def lib = parse(f)
    lib.children().findAll { it instanceof Node && it.name() in ['uses-permission', 'uses-permission-sdk-23', 'permission', 'uses-feature'] }.each { Node c ->
        if (!merged.children().any { it instanceof Node && idOf(it) == idOf(c) }) merged.append(clean(c))
    }
    lib.application.each { mergeInto(application, it) }
}
def dropRemoved
dropRemoved = { Node n -> n.children().findAll { it instanceof Node }.each { if (it.attribute('tools:node') == 'remove') n.remove(it) else dropRemoved(it) } }
dropRemoved(merged)
new File(out, 'AndroidManifest.xml').withWriter('UTF-8') { w ->
    w.println('<?xml version="1.0" encoding="utf-8"?>')
    def pw = new PrintWriter(w)
    def printer = new XmlNodePrinter(pw, '    ')
    printer.preserveWhitespace = true
    printer.print(merged)
    pw.flush()
}

// 7. R classes of the libraries. aapt --extra-packages would write a full copy of the app's R (thousands of
//    fields) for each of ~70 packages. Instead each library gets a stub whose nested classes extend the app's
//    (the app module makes those non-final): library code's getstatic androidx/core/R$id.x resolves to the
//    inherited field, whose value is the app's merged, non-constant id. The nested classes of a stub are
//    the resource types in that library's R.txt.
def stubs = new File(out, 'r-stubs')
stubs.deleteDir()
def typesByPackage = [:]
new File(out, 'manifests').listFiles().each { f ->
    def m = f.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/
    if (!m.find() || m.group(1) == appPackage) return
    def rtxt = new File(out, "rtxt/${f.name.replaceAll(/\.xml$/, '.txt')}")
    def types = typesByPackage.computeIfAbsent(m.group(1)) { new TreeSet() }
    if (rtxt.isFile()) rtxt.eachLine { line -> def t = line.tokenize(' '); if (t.size() > 2) types << t[1] }
}
typesByPackage.each { pkg, types ->
    def src = new StringBuilder("package $pkg;\n\n/** Generated by prepare-aars.groovy: the values are the app's (${appPackage}.R). */\npublic final class R {\n    private R() {}\n")
    types.each { src << "    public static final class $it extends ${appPackage}.R.$it { private $it() {} }\n" }
    src << '}\n'
    new File(stubs, pkg.replace('.', '/') + '/R.java').with { parentFile.mkdirs(); setText(src.toString(), 'UTF-8') }
}
